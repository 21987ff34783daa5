/*
 * Holds thirty-four static q0.a_2 values, each made once in the static initializer from false, its
 * own int literal and an entry of LabelTextContent, ReviewButtonContent or ButtonLambdas. The
 * class is abstract with no instance members, so other code only reads these fields. Each final
 * field must be assigned exactly once in the static block, or the class will not compile.
 */
package app.ui.screens;

public abstract class ScreenTokens {
    public static final q0.a_2 myCasesTitle;

    public static final q0.a_2 localCallsTitle;

    public static final q0.a_2 analyzeDocumentLabel;

    public static final q0.a_2 caseDeleteWarning;

    public static final q0.a_2 deleteCasePrompt;

    public static final q0.a_2 reviewCallResultLabel;

    public static final q0.a_2 searchCasesLabel;

    public static final q0.a_2 unsavedChangesPrompt;

    public static final q0.a_2 unsavedChangesWarning;

    public static final q0.a_2 addDateToCalendarButton;

    public static final q0.a_2 analyzeDocumentButton;

    public static final q0.a_2 cancelButton;

    public static final q0.a_2 cancelOutlinedButton;

    public static final q0.a_2 cancelReviewButton;

    public static final q0.a_2 cancelTextButton;

    public static final q0.a_2 deleteCaseButton;

    public static final q0.a_2 deleteDocumentButton;

    public static final q0.a_2 discardChangesButton;

    public static final q0.a_2 documentsAndVersionsButton;

    public static final q0.a_2 fetchCurrentCasesButton;

    public static final q0.a_2 fetchCurrentVersionButton;

    public static final q0.a_2 fetchLinkedCallsButton;

    public static final q0.a_2 myCasesButton;

    public static final q0.a_2 myCasesTextButton;

    public static final q0.a_2 newCaseButton;

    public static final q0.a_2 prepareAiCallButton;

    public static final q0.a_2 readLetterOrPdfButton;

    public static final q0.a_2 retryFetchButton;

    public static final q0.a_2 reviewCallButton;

    public static final q0.a_2 reviewMyChangesButton;

    public static final q0.a_2 saveDocumentButton;

    public static final q0.a_2 saveMyPlanButton;

    public static final q0.a_2 saveReviewButton;

    public static final q0.a_2 stayButton;

    static {
        // Assignment order differs from declaration order; no line here reads another field of
        // this class, so reordering does not change any value.
        LabelTextContent labelTextContent = LabelTextContent.MyCasesTitle;
        // Nine fields draw on LabelTextContent: the two titles, the two prompts, the two warnings,
        // and the analysis, search and call-result labels.
        myCasesTitle = new q0.a_2(false, -1921194759, labelTextContent);
        LabelTextContent labelTextContent2 = LabelTextContent.LocalCallsTitle;
        localCallsTitle = new q0.a_2(false, -915637214, labelTextContent2);
        ReviewButtonContent reviewButtonContent = ReviewButtonContent.discardChangesButton;
        // Eleven fields use ReviewButtonContent entries, set in three runs: this pair, the
        // deleteDocumentButton pair, and everything from fetchLinkedCallsButton onward apart from
        // reviewCallResultLabel.
        discardChangesButton = new q0.a_2(false, 1658440666, reviewButtonContent);
        ReviewButtonContent reviewButtonContent2 = ReviewButtonContent.stayButton;
        stayButton = new q0.a_2(false, -1000735908, reviewButtonContent2);
        LabelTextContent labelTextContent3 = LabelTextContent.UnsavedChangesPrompt;
        // unsavedChangesPrompt and unsavedChangesWarning are set right after discardChangesButton
        // and stayButton, and deleteCasePrompt and caseDeleteWarning right after
        // deleteDocumentButton and cancelTextButton.
        unsavedChangesPrompt = new q0.a_2(false, -1581072735, labelTextContent3);
        LabelTextContent labelTextContent4 = LabelTextContent.UnsavedChangesWarning;
        unsavedChangesWarning = new q0.a_2(false, -763177374, labelTextContent4);
        ReviewButtonContent reviewButtonContent3 = ReviewButtonContent.deleteDocumentButton;
        deleteDocumentButton = new q0.a_2(false, 1324896562, reviewButtonContent3);
        ReviewButtonContent reviewButtonContent4 = ReviewButtonContent.cancelTextButton;
        cancelTextButton = new q0.a_2(false, 1208579124, reviewButtonContent4);
        LabelTextContent labelTextContent5 = LabelTextContent.DeleteCasePrompt;
        deleteCasePrompt = new q0.a_2(false, 943093817, labelTextContent5);
        LabelTextContent labelTextContent6 = LabelTextContent.CaseDeleteWarning;
        caseDeleteWarning = new q0.a_2(false, -1262548550, labelTextContent6);
        ButtonLambdas buttonLambdas = ButtonLambdas.analyzeDocumentButton;
        // Fourteen fields, from analyzeDocumentButton to prepareAiCallButton, take ButtonLambdas
        // entries; analyzeDocumentLabel and searchCasesLabel are the only LabelTextContent entries
        // set within that run.
        analyzeDocumentButton = new q0.a_2(false, -1815913701, buttonLambdas);
        ButtonLambdas buttonLambdas2 = ButtonLambdas.cancelButton;
        // cancelButton comes from ButtonLambdas.cancelButton, whereas cancelReviewButton is built
        // from ReviewButtonContent.cancelButton; the two share an entry name but come from
        // different classes.
        cancelButton = new q0.a_2(false, -1927821923, buttonLambdas2);
        LabelTextContent labelTextContent7 = LabelTextContent.AnalyzeDocumentLabel;
        analyzeDocumentLabel = new q0.a_2(false, 638835810, labelTextContent7);
        ButtonLambdas buttonLambdas3 = ButtonLambdas.newCaseButton;
        newCaseButton = new q0.a_2(false, -1784713605, buttonLambdas3);
        ButtonLambdas buttonLambdas4 = ButtonLambdas.fetchCurrentCasesButton;
        fetchCurrentCasesButton = new q0.a_2(false, -145378247, buttonLambdas4);
        ButtonLambdas buttonLambdas5 = ButtonLambdas.readLetterOrPdfButton;
        readLetterOrPdfButton = new q0.a_2(false, 2043264413, buttonLambdas5);
        LabelTextContent labelTextContent8 = LabelTextContent.SearchCasesLabel;
        searchCasesLabel = new q0.a_2(false, -2043733346, labelTextContent8);
        ButtonLambdas buttonLambdas6 = ButtonLambdas.myCasesButton;
        // myCasesButton and myCasesTextButton are separate fields, each with its own ButtonLambdas
        // entry and int literal; neither is assigned from the other.
        myCasesButton = new q0.a_2(false, 603521543, buttonLambdas6);
        ButtonLambdas buttonLambdas7 = ButtonLambdas.retryFetchButton;
        retryFetchButton = new q0.a_2(false, -1840695692, buttonLambdas7);
        ButtonLambdas buttonLambdas8 = ButtonLambdas.myCasesTextButton;
        myCasesTextButton = new q0.a_2(false, 343934116, buttonLambdas8);
        ButtonLambdas buttonLambdas9 = ButtonLambdas.documentsAndVersionsButton;
        documentsAndVersionsButton = new q0.a_2(false, 1056157019, buttonLambdas9);
        ButtonLambdas buttonLambdas10 = ButtonLambdas.reviewMyChangesButton;
        reviewMyChangesButton = new q0.a_2(false, -136862766, buttonLambdas10);
        ButtonLambdas buttonLambdas11 = ButtonLambdas.saveMyPlanButton;
        saveMyPlanButton = new q0.a_2(false, -2141301737, buttonLambdas11);
        ButtonLambdas buttonLambdas12 = ButtonLambdas.fetchCurrentVersionButton;
        fetchCurrentVersionButton = new q0.a_2(false, 116830421, buttonLambdas12);
        ButtonLambdas buttonLambdas13 = ButtonLambdas.addDateToCalendarButton;
        addDateToCalendarButton = new q0.a_2(false, -1517030077, buttonLambdas13);
        ButtonLambdas buttonLambdas14 = ButtonLambdas.prepareAiCallButton;
        // prepareAiCallButton is the last ButtonLambdas entry; every later field draws on
        // ReviewButtonContent or LabelTextContent.
        prepareAiCallButton = new q0.a_2(false, 1104293558, buttonLambdas14);
        ReviewButtonContent reviewButtonContent5 = ReviewButtonContent.fetchLinkedCallsButton;
        fetchLinkedCallsButton = new q0.a_2(false, -1981913581, reviewButtonContent5);
        ReviewButtonContent reviewButtonContent6 = ReviewButtonContent.reviewCallButton;
        reviewCallButton = new q0.a_2(false, -671886283, reviewButtonContent6);
        ReviewButtonContent reviewButtonContent7 = ReviewButtonContent.deleteCaseButton;
        deleteCaseButton = new q0.a_2(false, -2044525369, reviewButtonContent7);
        ReviewButtonContent reviewButtonContent8 = ReviewButtonContent.saveReviewButton;
        saveReviewButton = new q0.a_2(false, -110543211, reviewButtonContent8);
        ReviewButtonContent reviewButtonContent9 = ReviewButtonContent.cancelButton;
        // Field and entry names differ here: ReviewButtonContent.cancelButton feeds
        // cancelReviewButton, so a search for cancelButton finds both this line and the
        // ButtonLambdas one.
        cancelReviewButton = new q0.a_2(false, 1158054807, reviewButtonContent9);
        LabelTextContent labelTextContent9 = LabelTextContent.ReviewCallResultLabel;
        reviewCallResultLabel = new q0.a_2(false, 2093374620, labelTextContent9);
        ReviewButtonContent reviewButtonContent10 = ReviewButtonContent.saveDocumentButton;
        saveDocumentButton = new q0.a_2(false, 2138714646, reviewButtonContent10);
        ReviewButtonContent reviewButtonContent11 = ReviewButtonContent.cancelOutlinedButton;
        // cancelOutlinedButton, cancelTextButton, cancelReviewButton and cancelButton each have
        // their own content entry and int literal.
        cancelOutlinedButton = new q0.a_2(false, 283758872, reviewButtonContent11);
    }
}
