package evtevia.chest.shoulder.yoga.upperbody.exercise.Appstore_NEW;

import java.util.List;

/**
 * The app cards of the vertical sub list, over the whole list.
 */
public class AppListSubAdapter extends AppListAdapter {

    public AppListSubAdapter(AllApp_Activity activity, List<AppListResponse.AppItem> appList, SubAppClickListener listener) {
        super(activity, appList, listener);
    }

    public interface SubAppClickListener extends AppClickListener {
    }
}
