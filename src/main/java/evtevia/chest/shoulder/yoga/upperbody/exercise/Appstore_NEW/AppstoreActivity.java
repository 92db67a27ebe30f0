package evtevia.chest.shoulder.yoga.upperbody.exercise.Appstore_NEW;

/**
 * The app store screen opened for the female choice.
 */
public class AppstoreActivity extends AllApp_Activity {
}
