/*
 * Holds one case record as thirteen private fields, ten strings and three ints, each exposed
 * through a plain getter and setter pair with no validation or derived values.
 */
package app.casemodel;

/**
 * <p>
 *      病历实体
 * </p>
 */
public class CaseItem {

    /**
     * String fields stay null until their setter runs, so callers reading them must handle null.
     */
    private String title;
    private String code;
    private String summary;
    /**
     * Int fields default to 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int position;
    private String description;
    private String url;
    private int priority;
    private String id;
    private String type;
    private String category;
    private String name;
    private String status;
    private int count;

    /**
     * Getters return the stored reference as is; nothing is trimmed or defaulted.
     */
    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public String getSummary() {
        return summary;
    }

    public int getPosition() {
        return position;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public int getPriority() {
        return priority;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Read as stored; no method of this class increments or otherwise maintains this counter.
     */
    public int getCount() {
        return count;
    }

    /**
     * Setters accept any value, including null or empty strings, and overwrite the field without
     * checks.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
