package app.ui.screens

import androidx.navigation.NavGraphBuilder
import viewmodel.AppViewModel

/**
 * Collects every callback, state holder and flag the destinations need, and acts as the
 * graph-building function itself. Screens receive these positionally, so reordering constructor
 * parameters silently rewires callbacks.
 */
class AppNavGraphBuilder(
    val onNavigate: Function0<*>,
    val onBack: Function0<*>,
    val onRefresh: Function0<*>,
    val onSave: Function0<*>,
    val onAction: Function0<*>,
    val onCancel: Function0<*>,
    val onConfirm: Function0<*>,
    val titleText: Function0<*>,
    val subtitleText: Function0<*>,
    val onToggle: Function0<*>,
    val onDelete: Function0<*>,
    val onEdit: Function0<*>,
    val onOpen: Function0<*>,
    val onClose: Function0<*>,
    val onRetry: Function0<*>,
    val onSecondary: Function0<*>,
    val onPlay: Function0<*>,
    val onStop: Function0<*>,
    val onPause: Function0<*>,
    val onResume: Function0<*>,
    val labelStart: Function0<*>,
    val labelEnd: Function0<*>,
    val labelCenter: Function0<*>,
    val labelLeft: Function0<*>,
    val labelRight: Function0<*>,
    val labelTop: Function0<*>,
    val labelBottom: Function0<*>,
    val onSort: Function0<*>,
    val pageData: Function0<*>,
    val onVoiceA: Function0<*>,
    val onVoiceD: Function0<*>,
    val scrollState: Function0<*>,
    val onSubscribe: Function0<*>,
    val onExport: Function0<*>,
    val onDataDelete: Function0<*>,
    val onDataReset: Function0<*>,
    val searchHint: Function0<*>,
    val searchResults: Function0<*>,
    val diagnosticsRunner: Function0<*>,
    val settingsA: Function0<*>,
    val settingsB: Function0<*>,
    val settingsC: Function0<*>,
    val settingsState: Function0<*>,
    val onSelect: Function1<*, *>,
    val onDismiss: Function1<*, *>,
    val onGoalChange: Function1<*, *>,
    val onGoalSelect: Function1<*, *>,
    val onShare: Function1<*, *>,
    val onPrimary: Function1<*, *>,
    val onExpand: Function1<*, *>,
    val onCollapse: Function1<*, *>,
    val onNext: Function1<*, *>,
    val onPrevious: Function1<*, *>,
    val onFinish: Function1<*, *>,
    val onSkip: Function1<*, *>,
    val onReset: Function1<*, *>,
    val onRefreshList: Function1<*, *>,
    val onRefreshAll: Function1<*, *>,
    val onFilter: Function1<*, *>,
    val onLoad: Function1<*, *>,
    val onSubmitCase: Function1<*, *>,
    val onVoiceB: Function1<*, *>,
    val onVoiceC: Function1<*, *>,
    val onVoiceE: Function1<*, *>,
    val onVoiceF: Function1<*, *>,
    val onVoiceG: Function1<*, *>,
    val onVoiceH: Function1<*, *>,
    val onVoiceI: Function1<*, *>,
    val onVoiceJ: Function1<*, *>,
    val onUnsubscribe: Function1<*, *>,
    val onSearchQuery: Function1<*, *>,
    val onSearchSubmit: Function1<*, *>,
    val onFilterChange: Function1<*, *>,
    val onSearchClear: Function1<*, *>,
    val onSettingsA: Function1<*, *>,
    val onSettingsB: Function1<*, *>,
    val onSettingsC: Function1<*, *>,
    val onSettingsD: Function1<*, *>,
    val onSettingsF: Function1<*, *>,
    val onItemClick: Function2<*, *, *>,
    val onSearch: Function2<*, *, *>,
    val onImport: Function2<*, *, *>,
    val onProgress: Function2<*, *, *>,
    val onSettingsE: Function2<*, *, *>,
    val onSubmit: Function3<*, *, *, *>,
    val settingsEditor: Function3<*, *, *, *>,
    val dataSource: Function4<*, *, *, *, *>,
    val repository: h4.b0_2,
    val session: AppViewModel,
    val pageState: LiveAssistantState,
    val isEnabled: Boolean
) : (NavGraphBuilder) -> Unit {
    // Registers one destination per route through l1.c_2.L. Each route string appears exactly once
    // here. The integer passed to q0.a_2 differs for every route, so a copied block needs its own
    // value.
    override fun invoke(navHost: NavGraphBuilder) {
        // Home and Dashboard build the same ComposableContent2 with identical arguments. Only the
        // trailing 0 or 1 selects which screen it draws.
        l1.c_2.L(
            navHost,
            AppRoute.Home.route,
            q0.a_2(
                true,
                1072834389,
                ComposableContent2(
                    session, 
                    isEnabled, 
                    onNavigate, 
                    repository, 
                    onBack, 
                    onRefresh, 
                    onSelect, 
                    onSubmit, 
                    onDismiss, 
                    0
                )
            )
        )
        l1.c_2.L(
            navHost,
            AppRoute.Dashboard.route,
            q0.a_2(
                true,
                -616624770,
                ComposableContent2(
                    session, 
                    isEnabled, 
                    onNavigate, 
                    repository, 
                    onBack, 
                    onRefresh, 
                    onSelect, 
                    onSubmit, 
                    onDismiss, 
                    1
                )
            )
        )
        // The Goal screen also receives onGoalChange and onGoalSelect. Those same callbacks are
        // shared with LiveAssistant and Settings, so changing them affects all three screens.
        l1.c_2.L(
            navHost,
            AppRoute.Goal.route,
            q0.a_2(
                true,
                -1111897379,
                ConnectedDeviceContent(
                    session, 
                    onSave, 
                    isEnabled, 
                    onNavigate, 
                    onGoalChange, 
                    onGoalSelect, 
                    onAction, 
                    repository
                )
            )
        )
        // One ScreenRoute class serves many routes. Its integer picks the screen: CaseDetail 0
        // through Summary 9, and DataDeletion 10. Changing a number swaps which screen a route
        // shows.
        l1.c_2.L(
            navHost,
            AppRoute.AiPreparation.route,
            q0.a_2(
                true,
                -1607169988,
                ScreenRoute(session, 7)
            )
        )
        l1.c_2.L(
            navHost,
            AppRoute.DirectVoice.route,
            q0.a_2(
                true,
                -2102442597,
                NavGraphComposable(session, onCancel, onConfirm, onItemClick, titleText, subtitleText)
            )
        )
        // This argument list is long and positional, and many entries share a function type. A
        // swapped pair still compiles but triggers the wrong action.
        l1.c_2.L(
            navHost,
            AppRoute.LiveAssistant.route,
            q0.a_2(
                true,
                1697252090,
                NavContentLambda(
                    session, isEnabled, onNavigate, onToggle, onShare, onGoalChange, onDelete, onEdit, onOpen,
                    onClose, onRetry, onPrimary, pageState, onSecondary, repository, onExpand, onCollapse, onPlay,
                    onCancel, onStop, onConfirm, onNext, onPrevious, onFinish, onPause, onResume, onSkip, onReset,
                    onRefreshList, onRefreshAll, labelStart, onItemClick, labelEnd, labelCenter, labelLeft,
                    labelRight, labelTop, labelBottom, onFilter, onSort, pageData
                )
            )
        )
        // LiveResult and Diagnostics share ScreenRouteComposable. LiveResult passes repository
        // with variant 1, and Diagnostics passes diagnosticsRunner with variant 0.
        l1.c_2.L(
            navHost,
            AppRoute.LiveResult.route,
            q0.a_2(
                true,
                1201979481,
                ScreenRouteComposable(session, repository, 1)
            )
        )
        l1.c_2.L(
            navHost,
            AppRoute.Suggestions.route,
            q0.a_2(
                true,
                706706872,
                ScreenRoute(session, 8)
            )
        )
        l1.c_2.L(
            navHost,
            AppRoute.Summary.route,
            q0.a_2(
                true,
                211434263,
                ScreenRoute(session, 9)
            )
        )
        // CaseManagement and AccountData both use ComposableScreen, but with different argument
        // sets. Keep each call matched to its own constructor shape.
        l1.c_2.L(
            navHost,
            AppRoute.CaseManagement.route,
            q0.a_2(
                true,
                -283838346,
                ComposableScreen(onSearch, repository, session, onLoad, onSubmitCase)
            )
        )
        // CaseDetail is ScreenRoute variant 0. See the numbering note at AiPreparation.
        l1.c_2.L(
            navHost,
            AppRoute.CaseDetail.route,
            q0.a_2(
                true,
                33787146,
                ScreenRoute(session, 0)
            )
        )
        l1.c_2.L(
            navHost,
            AppRoute.FollowUp.route,
            q0.a_2(
                true,
                -461485463,
                ScreenRoute(session, 1)
            )
        )
        l1.c_2.L(
            navHost,
            AppRoute.DocumentGenerator.route,
            q0.a_2(
                true,
                -956758072,
                ScreenRoute(session, 2)
            )
        )
        l1.c_2.L(
            navHost,
            AppRoute.VoiceProfile.route,
            q0.a_2(
                true,
                -1452030681,
                CaseCallScreenContent(
                    session, isEnabled, onNavigate, onItemClick, onVoiceA, onVoiceB, onVoiceC, onVoiceD,
                    onVoiceE, onVoiceF, onVoiceG, onVoiceH, onVoiceI, onPlay, onExpand, onCollapse, onVoiceJ,
                    scrollState, dataSource
                )
            )
        )
        l1.c_2.L(
            navHost,
            AppRoute.SecurityCenter.route,
            q0.a_2(
                true,
                -1947303290,
                ScreenRoute(session, 3)
            )
        )
        l1.c_2.L(
            navHost,
            AppRoute.Consent.route,
            q0.a_2(
                true,
                1852391397,
                ScreenRoute(session, 4)
            )
        )
        // Subscription uses the session-based NavGraphBuilderLambda. The data routes below use a
        // four-argument form that ends in a variant number.
        l1.c_2.L(
            navHost,
            AppRoute.Subscription.route,
            q0.a_2(
                true,
                1357118788,
                NavGraphBuilderLambda(session, onSubscribe, onUnsubscribe)
            )
        )
        // Help passes prebuilt content straight in, without a q0.a_2 wrapper, so it receives none
        // of this builder's callbacks or state.
        l1.c_2.L(
            navHost,
            AppRoute.Help.route,
            BridgeCallDto.helpContent
        )
        // Account data combines the export, import, progress, delete and reset actions. The
        // dedicated data routes below reuse these same callbacks.
        l1.c_2.L(
            navHost,
            AppRoute.AccountData.route,
            q0.a_2(
                true,
                366573570,
                ComposableScreen(onExport, onImport, onProgress, onDataDelete, onDataReset)
            )
        )
        l1.c_2.L(
            navHost,
            AppRoute.Search.route,
            q0.a_2(
                true,
                -128699039,
                ComposableSectionContent(
                    searchHint, searchResults, onSubmitCase, onSearchQuery, onSearchSubmit, onFilterChange,
                    onSearchClear, session
                )
            )
        )
        l1.c_2.L(
            navHost,
            AppRoute.Notifications.route,
            q0.a_2(
                true,
                1860205451,
                ScreenRoute(session, 5)
            )
        )
        // Support, like Help, uses a shared prebuilt content value that takes no inputs from this
        // class.
        l1.c_2.L(
            navHost,
            AppRoute.Support.route,
            BridgeCallDto.supportContent
        )
        l1.c_2.L(
            navHost,
            AppRoute.Diagnostics.route,
            q0.a_2(
                true,
                869660233,
                ScreenRouteComposable(session, diagnosticsRunner, 0)
            )
        )
        l1.c_2.L(
            navHost,
            AppRoute.TrustCenter.route,
            q0.a_2(
                true,
                374387624,
                ScreenRoute(session, 6)
            )
        )
        // DataExport (variant 0) and DataImport (variant 1) share onImport and onProgress. Only
        // their first callback differs: onExport or onDataDelete.
        l1.c_2.L(
            navHost,
            AppRoute.DataExport.route,
            q0.a_2(
                true,
                -120884985,
                NavGraphBuilderLambda(onExport, onImport, onProgress, 0)
            )
        )
        l1.c_2.L(
            navHost,
            AppRoute.DataImport.route,
            q0.a_2(
                true,
                -616157594,
                NavGraphBuilderLambda(onDataDelete, onImport, onProgress, 1)
            )
        )
        // DataDeletion is the only ScreenRoute built from a callback, onDataReset, instead of
        // session.
        l1.c_2.L(
            navHost,
            AppRoute.DataDeletion.route,
            q0.a_2(
                true,
                -1111430203,
                ScreenRoute(onDataReset, 10)
            )
        )
        // Settings takes 21 positional inputs, including the export, delete and reset actions also
        // used by the data routes.
        l1.c_2.L(
            navHost,
            AppRoute.Settings.route,
            q0.a_2(
                true,
                -1606702812,
                SettingsScreenContent(
                    session, isEnabled, onNavigate, onGoalSelect, onSettingsA, onItemClick, onSettingsB,
                    onSettingsC, onSettingsD, onSelect, onSettingsE, onSettingsF, onExport, onDataDelete,
                    onDataReset, settingsA, settingsB, settingsC, settingsEditor, settingsState, repository
                )
            )
        )
    }
}
