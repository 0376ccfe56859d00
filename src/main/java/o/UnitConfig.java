package o;

import com.google.gson.JsonObject;

import java.util.List;

public final class UnitConfig {
  /**
   * name and id start as empty strings. The other fields have no default and stay null unless
   * populated.
   */
  @getFloats(values = "name")
  @extract
  private String name = "";
  
  @getFloats(values = "id")
  @extract
  private String id = "";
  
  @getFloats(values = "variables")
  @extract
  private JsonObject variables;
  
  @getFloats(values = "status")
  @extract
  private String status;
  
  @getFloats(values = "refreshableVariables")
  @extract
  private List<String> refreshableVariables;
  
  @getFloats(values = "unitId")
  @extract
  private Integer unitId;
  
  @getFloats(values = "unitName")
  @extract
  private String unitName;
  
  public final String getName() {
    return this.name;
  }
  
  /**
   * May return null, because refreshableVariables has no empty-list default.
   */
  public final List<String> getRefreshableVariables() {
    return this.refreshableVariables;
  }
  
  public final JsonObject getVariables() {
    return this.variables;
  }
}
