package stubs.billing;

/** Lets tests switch the billing stand-in to a paid answer (only test code may). */
public class BillingAnswers {

    public static void setPaid(boolean paid) {
        BillingStubActivity.answerPaid = paid;
    }
}
