package app.cash.calculator.data.model;

/**
 * One row of the counterinout table. Every field holds the stored text; an empty input is stored
 * as "-".
 */
public class CashEntry {

    public String time;
    /**
     * "positive" for cash in, "negative" for cash out.
     */
    public String cashType;
    public String payeeName;
    public String accountNumber;
    public String mobileNumber;
    public String noteRemark;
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
}
