package evtevia.chest.shoulder.yoga.upperbody.exercise.Appstore_NEW;

import java.util.ArrayList;
import java.util.List;

/**
 * The app cards of the vertical trading list, over the whole list.
 */
public class TradingAppListAdapter extends AppListAdapter {

    public TradingAppListAdapter(AllApp_Activity activity, List<AppListResponse.TradingAppItem> tradingAppList, TradingAppClickListener listener) {
        super(activity, new ArrayList<AppListResponse.AppItem>(tradingAppList), listener);
    }

    public interface TradingAppClickListener extends AppClickListener {
    }
}
