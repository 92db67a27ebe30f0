/*
 * Parsed app list answer: promoted and trading entries, each with the fields of one app as keyed
 * in the list JSON and a getter per field.
 */
package evtevia.chest.shoulder.yoga.upperbody.exercise.Appstore_NEW;

import java.util.List;

/**
 * The API's app list: the promoted apps and the trading apps.
 */
public class AppListResponse {
    public List<AppItem> apps;
    public List<TradingAppItem> tradingApps;

    public List<AppItem> getApps() {
        return apps;
    }

    public List<TradingAppItem> getTradingApps() {
        return tradingApps;
    }

    public static class AppItem {
        public String name;
        /**
         * Kept as text, such as "4.2", which a card shows with a star appended.
         */
        public String rating;
        public String banner;
        public String icon;
        public String link;
        public Integer number;

        public String getName() {
            return name;
        }

        public String getRating() {
            return rating;
        }

        public String getBanner() {
            return banner;
        }

        public String getIcon() {
            return icon;
        }

        public String getLink() {
            return link;
        }

        public Integer getNumber() {
            return number;
        }
    }

    /**
     * Adds nothing, so a trading list can be copied into an AppItem list for one shared adapter.
     */
    public static class TradingAppItem extends AppItem {
    }
}
