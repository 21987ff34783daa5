/*
 * Holds thirteen static q0.a_2 values, each built once in the static initializer from false, an
 * int literal and a content entry taken from ReviewButtonContent or LabelTextContent. The class is
 * abstract and declares no instance members, so other code only reads its fields. Every field is
 * final, so the static block has to assign each exactly once or the class will not compile.
 */
package app.ui.screens;

public abstract class ButtonTokens {
    public static final q0.a_2 archiveLimitNote;

    public static final q0.a_2 documentNameLabel;

    public static final q0.a_2 checkedQuestion;

    public static final q0.a_2 addNewVersionButton;

    public static final q0.a_2 addOriginalButton;

    public static final q0.a_2 backToDocumentButton;

    public static final q0.a_2 cancelSecondaryButton;

    public static final q0.a_2 cancelTertiaryButton;

    public static final q0.a_2 downloadOriginalButton;

    public static final q0.a_2 fetchCurrentDocumentsButton;

    public static final q0.a_2 reviewThisVersionButton;

    public static final q0.a_2 saveOriginalButton;

    public static final q0.a_2 saveReviewTextButton;

    static {
        ReviewButtonContent reviewButtonContent = ReviewButtonContent.saveOriginalButton;
        // Assignments follow their own order rather than the declaration order; no assignment
        // reads another field of this class, so reordering them does not change any value.
        saveOriginalButton = new q0.a_2(false, -1801130339, reviewButtonContent);
        ReviewButtonContent reviewButtonContent2 = ReviewButtonContent.cancelSecondaryButton;
        cancelSecondaryButton = new q0.a_2(false, -1802964705, reviewButtonContent2);
        LabelTextContent labelTextContent = LabelTextContent.DocumentNameLabel;
        // documentNameLabel and checkedQuestion take LabelTextContent entries; every other field
        // here takes a ReviewButtonContent entry.
        documentNameLabel = new q0.a_2(false, -1943068747, labelTextContent);
        ReviewButtonContent reviewButtonContent3 = ReviewButtonContent.saveReviewTextButton;
        saveReviewTextButton = new q0.a_2(false, 1031478483, reviewButtonContent3);
        ReviewButtonContent reviewButtonContent4 = ReviewButtonContent.cancelTertiaryButton;
        cancelTertiaryButton = new q0.a_2(false, 9454165, reviewButtonContent4);
        LabelTextContent labelTextContent2 = LabelTextContent.CheckedQuestion;
        checkedQuestion = new q0.a_2(false, -578850325, labelTextContent2);
        ReviewButtonContent reviewButtonContent5 = ReviewButtonContent.backToDocumentButton;
        backToDocumentButton = new q0.a_2(false, -389256579, reviewButtonContent5);
        ReviewButtonContent reviewButtonContent6 = ReviewButtonContent.addOriginalButton;
        addOriginalButton = new q0.a_2(false, 1461493482, reviewButtonContent6);
        ReviewButtonContent reviewButtonContent7 = ReviewButtonContent.fetchCurrentDocumentsButton;
        fetchCurrentDocumentsButton = new q0.a_2(false, -945961176, reviewButtonContent7);
        ReviewButtonContent reviewButtonContent8 = ReviewButtonContent.downloadOriginalButton;
        downloadOriginalButton = new q0.a_2(false, -1722741682, reviewButtonContent8);
        ReviewButtonContent reviewButtonContent9 = ReviewButtonContent.reviewThisVersionButton;
        reviewThisVersionButton = new q0.a_2(false, 1272664380, reviewButtonContent9);
        ReviewButtonContent reviewButtonContent10 = ReviewButtonContent.addNewVersionButton;
        addNewVersionButton = new q0.a_2(false, -1788238629, reviewButtonContent10);
        ReviewButtonContent reviewButtonContent11 = ReviewButtonContent.archiveLimitNote;
        // Built from ReviewButtonContent.archiveLimitNote, the same source class as the button
        // fields. Each int literal in this block differs from all the others.
        archiveLimitNote = new q0.a_2(false, -943327229, reviewButtonContent11);
    }
}
