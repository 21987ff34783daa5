/*
 * Builds the app's navigation graph: invoke calls l1.c_2.L 28 times, once per AppRoute entry, each
 * time with the same NavGraphBuilder, that route's string and its content. The class only stores
 * the callbacks, repository, session, pageState and isEnabled it is given and forwards them into
 * screen objects; invoke calls none of them itself. Most content is a screen object wrapped in
 * q0.a_2(true, key, …), while Help and Support get prebuilt values from BridgeCallDto. Many
 * callbacks go to more than one screen, so changing one affects every route that receives it.
 */
package app.ui.screens

import androidx.navigation.NavGraphBuilder
import app.voice3.CallAssistantUiState as AppViewModel

/**
 * Every screen constructor below takes its arguments by position, and many share the type
 * Function0<Unit> or Function1<Any?, Unit>, so two swapped arguments still compile; check each
 * list against its target constructor when adding or reordering fields.
 */
class AppNavGraphBuilder(
    val onNavigate: Function0<Unit>,
    val onBack: Function0<Unit>,
    val onRefresh: Function0<Unit>,
    val onSave: Function0<Unit>,
    val onAction: Function0<Unit>,
    val onCancel: Function0<Unit>,
    val onConfirm: Function0<Unit>,
    val titleText: Function0<Unit>,
    val subtitleText: Function0<Unit>,
    val onToggle: Function0<Unit>,
    val onDelete: Function0<Unit>,
    val onEdit: Function0<Unit>,
    val onOpen: Function0<Unit>,
    val onClose: Function0<Unit>,
    val onRetry: Function0<Unit>,
    val onSecondary: Function0<Unit>,
    val onPlay: Function0<Unit>,
    val onStop: Function0<Unit>,
    val onPause: Function0<Unit>,
    val onResume: Function0<Unit>,
    val labelStart: Function0<Unit>,
    val labelEnd: Function0<Unit>,
    val labelCenter: Function0<Unit>,
    val labelLeft: Function0<Unit>,
    val labelRight: Function0<Unit>,
    val labelTop: Function0<Unit>,
    val labelBottom: Function0<Unit>,
    val onSort: Function0<Unit>,
    val pageData: Function0<Unit>,
    val onVoiceA: Function0<Unit>,
    val onVoiceD: Function0<Unit>,
    val scrollState: Function0<Unit>,
    val onSubscribe: Function0<Unit>,
    val onExport: Function0<Unit>,
    val onDataDelete: Function0<Unit>,
    val onDataReset: Function0<Unit>,
    val searchHint: Function0<Unit>,
    val searchResults: Function0<Unit>,
    val diagnosticsRunner: Function0<Unit>,
    val settingsA: Function0<Unit>,
    val settingsB: Function0<Unit>,
    val settingsC: Function0<Unit>,
    val settingsState: Function0<Unit>,
    val onSelect: Function1<Any?, Unit>,
    val onDismiss: Function1<Any?, Unit>,
    val onGoalChange: Function1<Any?, Unit>,
    val onGoalSelect: Function1<Any?, Unit>,
    val onShare: Function1<Any?, Unit>,
    val onPrimary: Function1<Any?, Unit>,
    val onExpand: Function1<Any?, Unit>,
    val onCollapse: Function1<Any?, Unit>,
    val onNext: Function1<Any?, Unit>,
    val onPrevious: Function1<Any?, Unit>,
    val onFinish: Function1<Any?, Unit>,
    val onSkip: Function1<Any?, Unit>,
    val onReset: Function1<Any?, Unit>,
    val onRefreshList: Function1<Any?, Unit>,
    val onRefreshAll: Function1<Any?, Unit>,
    val onFilter: Function1<Any?, Unit>,
    val onLoad: Function1<Any?, Unit>,
    val onSubmitCase: Function1<Any?, Unit>,
    val onVoiceB: Function1<Any?, Unit>,
    val onVoiceC: Function1<Any?, Unit>,
    val onVoiceE: Function1<Any?, Unit>,
    val onVoiceF: Function1<Any?, Unit>,
    val onVoiceG: Function1<Any?, Unit>,
    val onVoiceH: Function1<Any?, Unit>,
    val onVoiceI: Function1<Any?, Unit>,
    val onVoiceJ: Function1<Any?, Unit>,
    val onUnsubscribe: Function1<Any?, Unit>,
    val onSearchQuery: Function1<Any?, Unit>,
    val onSearchSubmit: Function1<Any?, Unit>,
    val onFilterChange: Function1<Any?, Unit>,
    val onSearchClear: Function1<Any?, Unit>,
    val onSettingsA: Function1<Any?, Unit>,
    val onSettingsB: Function1<Any?, Unit>,
    val onSettingsC: Function1<Any?, Unit>,
    val onSettingsD: Function1<Any?, Unit>,
    val onSettingsF: Function1<Any?, Unit>,
    val onItemClick: Function2<Any?, Any?, Unit>,
    val onSearch: Function2<Any?, Any?, Unit>,
    val onImport: Function2<Any?, Any?, Unit>,
    val onProgress: Function2<Any?, Any?, Unit>,
    val onSettingsE: Function2<Any?, Any?, Unit>,
    val onSubmit: Function3<Any?, Any?, Any?, Unit>,
    val settingsEditor: Function3<Any?, Any?, Any?, Unit>,
    val dataSource: Function4<Any?, Any?, Any?, Any?, Unit>,
    val repository: h4.b0_2,
    val session: AppViewModel,
    val pageState: LiveAssistantState,
    val isEnabled: Boolean
) : (NavGraphBuilder) -> Unit {
    // Several screen classes are reused for many routes and are told apart only by their
    // arguments, most often a trailing integer, as traced below.
    override fun invoke(navHost: NavGraphBuilder) {
        // Home and Dashboard build ComposableContent2 from identical arguments, differing only in
        // the final 0 or 1; onSubmit and onDismiss reach only these two routes.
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
        // onGoalChange also reaches LiveAssistant, and onGoalSelect also reaches Settings.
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
        // ScreenRoute backs eleven routes: ten over session with last argument 0 to 9 (CaseDetail
        // 0, FollowUp 1, DocumentGenerator 2, SecurityCenter 3, Consent 4, Notifications 5,
        // TrustCenter 6, AiPreparation 7, Suggestions 8, Summary 9) and DataDeletion over
        // onDataReset with 10.
        l1.c_2.L(
            navHost,
            AppRoute.AiPreparation.route,
            q0.a_2(
                true,
                -1607169988,
                ScreenRoute(session, 7)
            )
        )
        // onCancel, onConfirm and onItemClick are shared with LiveAssistant; titleText and
        // subtitleText reach only this route.
        l1.c_2.L(
            navHost,
            AppRoute.DirectVoice.route,
            q0.a_2(
                true,
                -2102442597,
                NavGraphComposable(session, onCancel, onConfirm, onItemClick, titleText, subtitleText)
            )
        )
        // This positional list has 41 arguments and is the only one that receives pageState;
        // onPlay, onExpand and onCollapse are shared with VoiceProfile, and onItemClick with
        // DirectVoice, VoiceProfile and Settings.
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
        // ScreenRouteComposable serves LiveResult with repository and 1, and Diagnostics with
        // diagnosticsRunner and 0, so its middle argument differs in type between the two.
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
        // ComposableScreen is built twice from unrelated lists: here with onSearch, repository,
        // session, onLoad and onSubmitCase, and for AccountData with the five data callbacks;
        // onLoad and onSubmitCase also reach Search.
        l1.c_2.L(
            navHost,
            AppRoute.CaseManagement.route,
            q0.a_2(
                true,
                -283838346,
                ComposableScreen(onSearch, repository, session, onLoad, onSubmitCase)
            )
        )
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
        // VoiceProfile is the only route given onVoiceA through onVoiceJ, scrollState and
        // dataSource.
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
        // NavGraphBuilderLambda is built here with three arguments and no trailing integer, while
        // DataExport and DataImport below build it with four.
        l1.c_2.L(
            navHost,
            AppRoute.Subscription.route,
            q0.a_2(
                true,
                1357118788,
                NavGraphBuilderLambda(session, onSubscribe, onUnsubscribe)
            )
        )
        // Help passes BridgeCallDto.helpContent to l1.c_2.L without the q0.a_2 wrapper; Support
        // does the same with supportContent.
        l1.c_2.L(
            navHost,
            AppRoute.Help.route,
            BridgeCallDto.helpContent
        )
        // Each of these five callbacks reaches three routes: onExport also DataExport and
        // Settings, onImport and onProgress also DataExport and DataImport, onDataDelete also
        // DataImport and Settings, onDataReset also DataDeletion and Settings.
        l1.c_2.L(
            navHost,
            AppRoute.AccountData.route,
            q0.a_2(
                true,
                366573570,
                ComposableScreen(onExport, onImport, onProgress, onDataDelete, onDataReset)
            )
        )
        // Only Search receives searchHint, searchResults, onSearchQuery, onSearchSubmit,
        // onFilterChange and onSearchClear; onSearch goes to CaseManagement, not here.
        l1.c_2.L(
            navHost,
            AppRoute.Search.route,
            q0.a_2(
                true,
                -128699039,
                ComposableSectionContent(
                    searchHint, searchResults, onSubmitCase, onSearchQuery, onSearchSubmit, onFilterChange,
                    onSearchClear, session, onLoad, repository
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
        // DataExport and DataImport share onImport and onProgress, and differ in first argument
        // (onExport or onDataDelete) and trailing integer (0 or 1).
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
        l1.c_2.L(
            navHost,
            AppRoute.DataDeletion.route,
            q0.a_2(
                true,
                -1111430203,
                ScreenRoute(onDataReset, 10)
            )
        )
        // Settings gets 21 positional arguments and is the only route given onSettingsA to
        // onSettingsF, settingsA to settingsC, settingsEditor and settingsState; it shares
        // onSelect with Home and Dashboard.
        l1.c_2.L(
            navHost,
            AppRoute.Settings.route,
            q0.a_2(
                true,
                -1606702812,
                ComposableLambda(
                    session, isEnabled, onNavigate, onGoalSelect, onSettingsA, onItemClick, onSettingsB,
                    onSettingsC, onSettingsD, onSelect, onSettingsE, onSettingsF, onExport, onDataDelete,
                    onDataReset, settingsA, settingsB, settingsC, settingsEditor, settingsState, repository
                )
            )
        )
    }
}
