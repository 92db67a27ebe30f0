package evtevia.chest.shoulder.yoga.upperbody.exercise.Appstore_NEW;

/**
 * The app store screen opened for any choice other than female.
 */
public class MaleAppstoreActivity extends AllApp_Activity {
}
