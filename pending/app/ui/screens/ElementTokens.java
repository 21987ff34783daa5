/*
 * Builds 95 shared a_2 values once, when the class is initialized. Each one wraps a static content
 * object from CallScreenContent, ComposableRoute, ComposableContent, LabelTextContent,
 * AccountSettingsContent or ButtonLambdas, together with its own int constant and false. Callers
 * read them as plain static fields, so every screen that uses a token gets the same object. Every
 * field is final, so no token is reassigned after the static initializer ends.
 */
package app.ui.screens;

import q0.a_2;

/**
 * Declared abstract and given only static members, so it works purely as a holder. It can't be
 * created with new, and tokens are reached through the class name.
 */
public abstract class ElementTokens {

    /**
     * Each of the 95 fields must be assigned exactly once in the static block below. A new token
     * needs both a declaration here and an assignment there, or the Java compiler rejects the
     * class.
     */
    public static final a_2 token01;
    public static final a_2 token02;
    public static final a_2 token03;
    public static final a_2 token04;
    public static final a_2 token05;
    public static final a_2 token06;
    public static final a_2 token07;
    public static final a_2 token08;
    public static final a_2 token09;
    public static final a_2 token10;
    public static final a_2 token11;
    public static final a_2 token12;
    public static final a_2 token13;
    public static final a_2 token14;
    public static final a_2 token15;
    public static final a_2 token16;
    public static final a_2 token17;
    public static final a_2 token18;
    public static final a_2 token19;
    public static final a_2 token20;
    public static final a_2 token21;
    public static final a_2 token22;
    public static final a_2 token23;
    public static final a_2 token24;
    public static final a_2 token25;
    public static final a_2 token26;
    public static final a_2 token27;
    public static final a_2 token28;
    public static final a_2 token29;
    public static final a_2 token30;
    public static final a_2 token31;
    public static final a_2 token32;
    public static final a_2 token33;
    public static final a_2 token34;
    public static final a_2 token35;
    public static final a_2 token36;
    public static final a_2 token37;
    public static final a_2 token38;
    public static final a_2 token39;
    public static final a_2 token40;
    public static final a_2 token41;
    public static final a_2 token42;
    public static final a_2 token43;
    public static final a_2 token44;
    public static final a_2 token45;
    public static final a_2 token46;
    public static final a_2 token47;
    public static final a_2 token48;
    public static final a_2 token49;
    public static final a_2 token50;
    public static final a_2 token51;
    public static final a_2 token52;
    public static final a_2 token53;
    public static final a_2 token54;
    public static final a_2 token55;
    public static final a_2 token56;
    public static final a_2 token57;
    public static final a_2 token58;
    public static final a_2 token59;
    public static final a_2 token60;
    public static final a_2 token61;
    public static final a_2 token62;
    public static final a_2 token63;
    public static final a_2 token64;
    public static final a_2 token65;
    public static final a_2 token66;
    public static final a_2 token67;
    public static final a_2 token68;
    public static final a_2 token69;
    public static final a_2 token70;
    public static final a_2 token71;
    public static final a_2 token72;
    public static final a_2 token73;
    public static final a_2 token74;
    public static final a_2 token75;
    public static final a_2 token76;
    public static final a_2 token77;
    public static final a_2 token78;
    public static final a_2 token79;
    public static final a_2 token80;
    public static final a_2 token81;
    public static final a_2 token82;
    public static final a_2 token83;
    public static final a_2 token84;
    public static final a_2 token85;
    public static final a_2 token86;
    public static final a_2 token87;
    public static final a_2 token88;
    public static final a_2 token89;
    public static final a_2 token90;
    public static final a_2 token91;
    public static final a_2 token92;
    public static final a_2 token93;
    public static final a_2 token94;
    /**
     * The static block assigns token01 through token95 in number order. So a field's place in this
     * list matches the place of its assignment below.
     */
    public static final a_2 token95;

    static {
        // Reading this field is the first use of CallScreenContent, so that class is initialized
        // before token01 is built. The other source classes are first touched at token03
        // (ComposableRoute), token05 (ComposableContent), token06 (LabelTextContent), token12
        // (AccountSettingsContent) and token80 (ButtonLambdas). Moving or deleting lines therefore
        // changes the order in which those classes initialize.
        CallScreenContent callScreenRetryButton = CallScreenContent.retryButton;
        // token01 wraps CallScreenContent.retryButton, while token52 wraps the separate
        // ComposableContent.RetryButton. The names match but the sources differ, so the two tokens
        // are not interchangeable.
        token01 = new a_2(false, 789678587, callScreenRetryButton);

        CallScreenContent callScreenPrepareOfflineButton = CallScreenContent.prepareOfflineButton;
        token02 = new a_2(false, -1722558931, callScreenPrepareOfflineButton);

        ComposableRoute routeNavigateTo = ComposableRoute.NavigateTo;
        // ComposableRoute supplies only token03 and token04. Every other token draws on the
        // remaining five source classes.
        token03 = new a_2(false, 861846179, routeNavigateTo);

        ComposableRoute routeNavigateBack = ComposableRoute.NavigateBack;
        token04 = new a_2(false, 1364932842, routeNavigateBack);

        ComposableContent composableAnimatedVisibilityContent = ComposableContent.AnimatedVisibilityContent;
        // ComposableContent is first read here. It later supplies most of the tokens from token39
        // to token79, interleaved with entries from AccountSettingsContent and LabelTextContent.
        token05 = new a_2(false, 745023104, composableAnimatedVisibilityContent);

        LabelTextContent labelTextSettingsTitle = LabelTextContent.SettingsTitle;
        // LabelTextContent supplies exactly token06, token62, token69, token71, token73, token82
        // and token91. It is scattered through the block rather than kept in one run.
        token06 = new a_2(false, 1724360790, labelTextSettingsTitle);

        CallScreenContent callScreenDailyScheduleHeader = CallScreenContent.dailyScheduleHeader;
        token07 = new a_2(false, -1149187303, callScreenDailyScheduleHeader);

        CallScreenContent callScreenConfirmCallItem = CallScreenContent.confirmCallItem;
        token08 = new a_2(false, -1008087088, callScreenConfirmCallItem);

        CallScreenContent callScreenDescribeGoalField = CallScreenContent.describeGoalField;
        token09 = new a_2(false, -373788079, callScreenDescribeGoalField);

        CallScreenContent callScreenStepByStepButton = CallScreenContent.stepByStepButton;
        token10 = new a_2(false, 440862566, callScreenStepByStepButton);

        CallScreenContent callScreenQuickChoicesHeader = CallScreenContent.quickChoicesHeader;
        token11 = new a_2(false, -1497260330, callScreenQuickChoicesHeader);

        // AccountSettingsContent is first read here. Its entries are interleaved with
        // CallScreenContent and ComposableContent ones up to token56, so token numbers don't group
        // by source class.
        AccountSettingsContent accountSettingsHelpTitleTwo = AccountSettingsContent.helpTitleTwo;
        token12 = new a_2(false, -135663933, accountSettingsHelpTitleTwo);

        AccountSettingsContent accountSettingsAccountNameSection = AccountSettingsContent.accountNameSection;
        token13 = new a_2(false, 372659588, accountSettingsAccountNameSection);

        CallScreenContent callScreenCallCard = CallScreenContent.callCard;
        token14 = new a_2(false, 1882956579, callScreenCallCard);

        AccountSettingsContent accountSettingsAccountContent = AccountSettingsContent.accountContent;
        token15 = new a_2(false, -445796727, accountSettingsAccountContent);

        CallScreenContent callScreenRingAndLockButton = CallScreenContent.ringAndLockButton;
        token16 = new a_2(false, 1714798989, callScreenRingAndLockButton);

        CallScreenContent callScreenAddNumberButton = CallScreenContent.addNumberButton;
        token17 = new a_2(false, 946937273, callScreenAddNumberButton);

        AccountSettingsContent accountSettingsPhoneLabel = AccountSettingsContent.phoneLabel;
        // phoneLabel here, phoneNumberLabel at token27 and phoneHint at token28 are three separate
        // AccountSettingsContent objects. Pick the token by the exact source field.
        token18 = new a_2(false, 1896111586, accountSettingsPhoneLabel);

        CallScreenContent callScreenShowMeButton = CallScreenContent.showMeButton;
        token19 = new a_2(false, 160723271, callScreenShowMeButton);

        CallScreenContent callScreenNotNowButton = CallScreenContent.notNowButton;
        token20 = new a_2(false, -1913971255, callScreenNotNowButton);

        CallScreenContent callScreenDontAskAgainButton = CallScreenContent.dontAskAgainButton;
        token21 = new a_2(false, 2105625748, callScreenDontAskAgainButton);

        AccountSettingsContent accountSettingsHelpTextTwo = AccountSettingsContent.helpTextTwo;
        token22 = new a_2(false, 907310607, accountSettingsHelpTextTwo);

        CallScreenContent callScreenLaterButton = CallScreenContent.laterButton;
        // token23 wraps CallScreenContent.laterButton, and token72 wraps
        // ComposableContent.LaterButton. Choose by source class, not by the shared name.
        token23 = new a_2(false, -1187165834, callScreenLaterButton);

        AccountSettingsContent accountSettingsProfileGuideTitle = AccountSettingsContent.profileGuideTitle;
        token24 = new a_2(false, -822448879, accountSettingsProfileGuideTitle);

        CallScreenContent callScreenChooseRecipientButton = CallScreenContent.chooseRecipientButton;
        token25 = new a_2(false, -88718436, callScreenChooseRecipientButton);

        CallScreenContent callScreenFindContactButton = CallScreenContent.findContactButton;
        token26 = new a_2(false, 140377662, callScreenFindContactButton);

        AccountSettingsContent accountSettingsPhoneNumberLabel = AccountSettingsContent.phoneNumberLabel;
        token27 = new a_2(false, 842091670, accountSettingsPhoneNumberLabel);

        AccountSettingsContent accountSettingsPhoneHint = AccountSettingsContent.phoneHint;
        token28 = new a_2(false, 443378903, accountSettingsPhoneHint);

        AccountSettingsContent accountSettingsManageRostersLabel = AccountSettingsContent.manageRostersLabel;
        token29 = new a_2(false, 103055029, accountSettingsManageRostersLabel);

        CallScreenContent callScreenGrantPhonePermissionButton = CallScreenContent.grantPhonePermissionButton;
        // grantPhonePermissionButton here and openPermissionsButton at token95 are both
        // CallScreenContent fields but distinct objects.
        token30 = new a_2(false, 560831475, callScreenGrantPhonePermissionButton);

        CallScreenContent callScreenMuteAppButton = CallScreenContent.muteAppButton;
        token31 = new a_2(false, -429004921, callScreenMuteAppButton);

        CallScreenContent callScreenHangUpButton = CallScreenContent.hangUpButton;
        token32 = new a_2(false, 772265130, callScreenHangUpButton);

        AccountSettingsContent accountSettingsAssignmentLabel = AccountSettingsContent.assignmentLabel;
        token33 = new a_2(false, -1399833644, accountSettingsAssignmentLabel);

        AccountSettingsContent accountSettingsDateHint = AccountSettingsContent.dateHint;
        token34 = new a_2(false, 1083566451, accountSettingsDateHint);

        CallScreenContent callScreenSendInstructionButton = CallScreenContent.sendInstructionButton;
        token35 = new a_2(false, -1040464596, callScreenSendInstructionButton);

        AccountSettingsContent accountSettingsSearchHint = AccountSettingsContent.searchHint;
        // AccountSettingsContent.searchHint here and LabelTextContent.SearchHint at token82 are
        // separate objects despite the shared name.
        token36 = new a_2(false, -1651888037, accountSettingsSearchHint);

        CallScreenContent callScreenNoSavedCasesItem = CallScreenContent.noSavedCasesItem;
        token37 = new a_2(false, 2073037569, callScreenNoSavedCasesItem);

        CallScreenContent callScreenLogoutButton = CallScreenContent.logoutButton;
        // token38 is CallScreenContent.logoutButton, and token44 is
        // ComposableContent.LogoutButton. The related logout prompt and warning are token46 and
        // token47 from AccountSettingsContent.
        token38 = new a_2(false, -1264840859, callScreenLogoutButton);

        ComposableContent composableDeleteAccountButton = ComposableContent.DeleteAccountButton;
        // Every token from token39 to token45 comes from ComposableContent.
        token39 = new a_2(false, 1509556160, composableDeleteAccountButton);

        ComposableContent composableDeleteLocalDataButton = ComposableContent.DeleteLocalDataButton;
        // ComposableContent.DeleteLocalDataButton here, ButtonLambdas.deleteLocalDataButton at
        // token81 and ButtonLambdas.deleteAllLocalDataButton at token94 are three distinct
        // sources.
        token40 = new a_2(false, 1903092073, composableDeleteLocalDataButton);

        ComposableContent composableExportButton = ComposableContent.ExportButton;
        token41 = new a_2(false, -1522414900, composableExportButton);

        ComposableContent composableResetButton = ComposableContent.ResetButton;
        token42 = new a_2(false, -1478777138, composableResetButton);

        ComposableContent composableExportServerDataButton = ComposableContent.ExportServerDataButton;
        token43 = new a_2(false, -972978619, composableExportServerDataButton);

        ComposableContent composableLogoutButton = ComposableContent.LogoutButton;
        token44 = new a_2(false, 1662054782, composableLogoutButton);

        ComposableContent composableCancelButton = ComposableContent.CancelButton;
        // token45 wraps CancelButton, and token49 wraps CancelTextButton. Both come from
        // ComposableContent but are different fields.
        token45 = new a_2(false, 208668092, composableCancelButton);

        AccountSettingsContent accountSettingsLogoutPrompt = AccountSettingsContent.logoutPrompt;
        token46 = new a_2(false, -42935337, accountSettingsLogoutPrompt);

        AccountSettingsContent accountSettingsLogoutWarning = AccountSettingsContent.logoutWarning;
        token47 = new a_2(false, 1377854966, accountSettingsLogoutWarning);

        ComposableContent composableDeleteAllButton = ComposableContent.DeleteAllButton;
        token48 = new a_2(false, 1700183093, composableDeleteAllButton);

        ComposableContent composableCancelTextButton = ComposableContent.CancelTextButton;
        token49 = new a_2(false, 859945203, composableCancelTextButton);

        AccountSettingsContent accountSettingsDeleteAccountPrompt = AccountSettingsContent.deleteAccountPrompt;
        // token50 and token51 pair the delete-account prompt and warning from
        // AccountSettingsContent. The matching ComposableContent.DeleteAccountButton is token39.
        token50 = new a_2(false, -412781490, accountSettingsDeleteAccountPrompt);

        AccountSettingsContent accountSettingsDeleteAccountWarning = AccountSettingsContent.deleteAccountWarning;
        token51 = new a_2(false, -832900435, accountSettingsDeleteAccountWarning);

        ComposableContent composableRetryButton = ComposableContent.RetryButton;
        token52 = new a_2(false, 770452961, composableRetryButton);

        AccountSettingsContent accountSettingsAccountNameHint = AccountSettingsContent.accountNameHint;
        token53 = new a_2(false, 645985879, accountSettingsAccountNameHint);

        AccountSettingsContent accountSettingsEmptyNameHint = AccountSettingsContent.emptyNameHint;
        token54 = new a_2(false, 2025534762, accountSettingsEmptyNameHint);

        AccountSettingsContent accountSettingsCompanyNameLabel = AccountSettingsContent.companyNameLabel;
        token55 = new a_2(false, -1997190116, accountSettingsCompanyNameLabel);

        AccountSettingsContent accountSettingsPresentationNameLabel = AccountSettingsContent.presentationNameLabel;
        token56 = new a_2(false, -159817937, accountSettingsPresentationNameLabel);

        ComposableContent composableMyCasesButton = ComposableContent.MyCasesButton;
        token57 = new a_2(false, -737341831, composableMyCasesButton);

        ComposableContent composableVoiceHeaderItem = ComposableContent.VoiceHeaderItem;
        token58 = new a_2(false, 830962437, composableVoiceHeaderItem);

        ComposableContent composableChooseVoiceRentalItem = ComposableContent.ChooseVoiceRentalItem;
        token59 = new a_2(false, -203858322, composableChooseVoiceRentalItem);

        ComposableContent composableVoiceNoteItem = ComposableContent.VoiceNoteItem;
        token60 = new a_2(false, -907254579, composableVoiceNoteItem);

        ComposableContent composableUpdateButton = ComposableContent.UpdateButton;
        token61 = new a_2(false, 36478188, composableUpdateButton);

        LabelTextContent labelTextNewCaseNameLabel = LabelTextContent.NewCaseNameLabel;
        // NewCaseNameLabel here and NewServerCaseNameLabel at token69 are separate
        // LabelTextContent fields.
        token62 = new a_2(false, 450336936, labelTextNewCaseNameLabel);

        ComposableContent composableUploadAudioButton = ComposableContent.UploadAudioButton;
        token63 = new a_2(false, 908860951, composableUploadAudioButton);

        ComposableContent composableFetchVoicesButton = ComposableContent.FetchVoicesButton;
        token64 = new a_2(false, 1222040917, composableFetchVoicesButton);

        ComposableContent composableConfirmOwnRecordingButton = ComposableContent.ConfirmOwnRecordingButton;
        token65 = new a_2(false, -1255970795, composableConfirmOwnRecordingButton);

        ComposableContent composableRevokeVoiceConsentButton = ComposableContent.RevokeVoiceConsentButton;
        token66 = new a_2(false, -1360125462, composableRevokeVoiceConsentButton);

        ComposableContent composableListenLocallyButton = ComposableContent.ListenLocallyButton;
        token67 = new a_2(false, 1524043473, composableListenLocallyButton);

        ComposableContent composableDeleteButton = ComposableContent.DeleteButton;
        // ComposableContent.DeleteButton here differs from ButtonLambdas.deleteButton at token85.
        token68 = new a_2(false, 1813088713, composableDeleteButton);

        LabelTextContent labelTextNewServerCaseNameLabel = LabelTextContent.NewServerCaseNameLabel;
        token69 = new a_2(false, 885168737, labelTextNewServerCaseNameLabel);

        ComposableContent composableCreateButton = ComposableContent.CreateButton;
        token70 = new a_2(false, 473446731, composableCreateButton);

        LabelTextContent labelTextTopBarContent = LabelTextContent.TopBarContent;
        token71 = new a_2(false, -798595568, labelTextTopBarContent);

        ComposableContent composableLaterButton = ComposableContent.LaterButton;
        token72 = new a_2(false, -1968464510, composableLaterButton);

        LabelTextContent labelTextToolsTitle = LabelTextContent.ToolsTitle;
        token73 = new a_2(false, 1873247133, labelTextToolsTitle);

        ComposableContent composableListenButton = ComposableContent.ListenButton;
        token74 = new a_2(false, 798751457, composableListenButton);

        ComposableContent composableManageSubscriptionButton = ComposableContent.ManageSubscriptionButton;
        token75 = new a_2(false, 1338043367, composableManageSubscriptionButton);

        ComposableContent composableUpdateAndResetPurchaseButton = ComposableContent.UpdateAndResetPurchaseButton;
        token76 = new a_2(false, -1218934917, composableUpdateAndResetPurchaseButton);

        ComposableContent composableLegalFaqSection = ComposableContent.LegalFaqSection;
        token77 = new a_2(false, -62652122, composableLegalFaqSection);

        ComposableContent composableHelpCenterScreen = ComposableContent.HelpCenterScreen;
        token78 = new a_2(false, -75831827, composableHelpCenterScreen);

        ComposableContent composableCreateEncryptedExportButton = ComposableContent.CreateEncryptedExportButton;
        // token79 is the last ComposableContent entry. From the next line on, the sources switch
        // to ButtonLambdas.
        token79 = new a_2(false, -1602390780, composableCreateEncryptedExportButton);

        ButtonLambdas buttonLambdaRestoreLocalBackupButton = ButtonLambdas.restoreLocalBackupButton;
        // ButtonLambdas is first read here. From token80 to token94 every source is ButtonLambdas
        // except token82 and token91, which come from LabelTextContent.
        token80 = new a_2(false, 388159810, buttonLambdaRestoreLocalBackupButton);

        ButtonLambdas buttonLambdaDeleteLocalDataButton = ButtonLambdas.deleteLocalDataButton;
        token81 = new a_2(false, -1539304405, buttonLambdaDeleteLocalDataButton);

        LabelTextContent labelTextSearchHint = LabelTextContent.SearchHint;
        token82 = new a_2(false, 167613321, labelTextSearchHint);

        ButtonLambdas buttonLambdaShowMoreResultsButton = ButtonLambdas.showMoreResultsButton;
        token83 = new a_2(false, 787768018, buttonLambdaShowMoreResultsButton);

        ButtonLambdas buttonLambdaSaveSearchButton = ButtonLambdas.saveSearchButton;
        token84 = new a_2(false, -1436671969, buttonLambdaSaveSearchButton);

        ButtonLambdas buttonLambdaDeleteButton = ButtonLambdas.deleteButton;
        token85 = new a_2(false, -1997781393, buttonLambdaDeleteButton);

        ButtonLambdas buttonLambdaSupportPackageSection = ButtonLambdas.supportPackageSection;
        token86 = new a_2(false, 1677664948, buttonLambdaSupportPackageSection);

        ButtonLambdas buttonLambdaSupportScreenList = ButtonLambdas.supportScreenList;
        token87 = new a_2(false, -116902771, buttonLambdaSupportScreenList);

        ButtonLambdas buttonLambdaExportDiagnosticsButton = ButtonLambdas.exportDiagnosticsButton;
        token88 = new a_2(false, 132642369, buttonLambdaExportDiagnosticsButton);

        ButtonLambdas buttonLambdaExportNowButton = ButtonLambdas.exportNowButton;
        token89 = new a_2(false, -329346011, buttonLambdaExportNowButton);

        ButtonLambdas buttonLambdaRestoreLatestBackupButton = ButtonLambdas.restoreLatestBackupButton;
        token90 = new a_2(false, 797474900, buttonLambdaRestoreLatestBackupButton);

        LabelTextContent labelTextArchivePasswordLabel = LabelTextContent.ArchivePasswordLabel;
        token91 = new a_2(false, -244551397, labelTextArchivePasswordLabel);

        ButtonLambdas buttonLambdaExportFileButton = ButtonLambdas.exportFileButton;
        token92 = new a_2(false, -998227499, buttonLambdaExportFileButton);

        ButtonLambdas buttonLambdaImportFileButton = ButtonLambdas.importFileButton;
        token93 = new a_2(false, 2057375319, buttonLambdaImportFileButton);

        ButtonLambdas buttonLambdaDeleteAllLocalDataButton = ButtonLambdas.deleteAllLocalDataButton;
        token94 = new a_2(false, -550980559, buttonLambdaDeleteAllLocalDataButton);

        CallScreenContent callScreenOpenPermissionsButton = CallScreenContent.openPermissionsButton;
        // token95 is the only CallScreenContent entry after token38. By this point
        // CallScreenContent was already initialized at token01.
        token95 = new a_2(false, 1440448948, callScreenOpenPermissionsButton);
    }
}
