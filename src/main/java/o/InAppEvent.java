package o;

/**
 * json holds a Gson list of recent timestamps. count is kept at or below 50.
 */
public class EventRecord {
    public Integer count;
    public Long createdAt;
    public String name;
    public String json;
    public String label;
    public Long updatedAt;
}
