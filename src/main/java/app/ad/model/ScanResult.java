/*
 * Holds one entry as a plain value object. The constructors fill every field except uid, and only
 * items, extra and uid change afterwards through setters. The nine-argument constructor delegates
 * to the full one with a null extra.
 */
package app.ad.model;

/**
 * One junk-rule entry of the junk database: the app it belongs to, its labels, the stored path (title) and the two
 * encrypted fields (items, extra). Column order as EntryDaoImpl reads it.
 */
public class ScanResult {
    /**
     * Boxed types are used throughout, so any column may be null, and unboxing a null getter
     * result throws.
     */
    private Long id;
    private String packageName;
    private String label;
    private Integer type;
    private Integer subType;
    private String subLabel;
    private String title;
    private String items;
    private Integer priority;
    private String extra;
    /**
     * Set by neither constructor, so it stays null until setUid is called.
     */
    private String uid;

    /**
     * Parameters follow field order. Several share the type String or Integer, so a swapped
     * argument still compiles.
     */
    public ScanResult(Long id, String packageName, String label, Integer type, Integer subType, String subLabel,
                      String title, String items, Integer priority, String extra) {
        this.id = id;
        this.packageName = packageName;
        this.label = label;
        this.type = type;
        this.subType = subType;
        this.subLabel = subLabel;
        this.title = title;
        this.items = items;
        this.priority = priority;
        this.extra = extra;
    }

    public ScanResult(Long id, String packageName, String label, Integer type, Integer subType, String subLabel,
                      String title, String items, Integer priority) {
        // Passes null for extra, so getExtra returns null until setExtra runs.
        this(id, packageName, label, type, subType, subLabel, title, items, priority, null);
    }

    public Long getId() { return id; }
    public String getPackageName() { return packageName; }
    public String getLabel() { return label; }
    public Integer getType() { return type; }
    public Integer getSubType() { return subType; }
    public String getSubLabel() { return subLabel; }
    public String getTitle() { return title; }
    public String getItems() { return items; }
    public void setItems(String items) { this.items = items; }
    public Integer getPriority() { return priority; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
}
