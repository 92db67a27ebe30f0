package evtevia.chest.shoulder.yoga.upperbody.exercise.Appstore_NEW;

/**
 * The API's answer to a posted device number.
 */
public class DeviceNumberResponse {
    public String status;

    public String getStatus() {
        return status;
    }
}
