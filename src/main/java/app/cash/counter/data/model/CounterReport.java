package app.cash.counter.data.model;

/**
 * One saved counter report, a row of the talvoria table. Every field holds the stored text; an
 * empty input is stored as "-".
 */
public class CounterReport {

    public String dateTime;
    public String payeeName;
    public String tallyAmount;
    public String accountNumber;
    public String mobileNumber;
    public String notes;
    public String twoThousandsCount;
    public String fiveHundredsCount;
    public String twoHundredsCount;
    public String oneHundredCount;
    public String fiftyCount;
    public String twentyCount;
    public String tenCount;
    public String fiveCount;
    public String twoCount;
    public String oneCount;
    public String manualAmountPlus;
    public String manualAmountMinus;
}
