package app.sync.model;

import java.util.List;

/**
 * The main screen's tab config as TypeCache reads it (Gson): the tabs in order ({@link #getItems()}), and the tab to
 * select first, one when the app proxy is enabled ({@link #getRows()}) and one when it is not ({@link #getCols()}).
 */
public class ConfigList {

    private int rows = -1;
    private int cols = -1;
    private List<Item> items;

    public int getRows() {
        return rows;
    }

    public int getCols() {
        return cols;
    }

    public List<Item> getItems() {
        return items;
    }

    /** One tab: its type (the tab item's type), its title, a value the tab items test, and its amount. */
    public static class Item {
        private int type;
        private String name;
        private Integer value;
        private int amount;

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public Integer getValue() {
            return value;
        }

        public int getAmount() {
            return amount;
        }
    }
}
