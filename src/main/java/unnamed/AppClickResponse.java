package unnamed;

/**
 * The API's answer to a posted app number.
 */
public class AppClickResponse {
    public String status;

    public String getStatus() {
        return status;
    }
}
