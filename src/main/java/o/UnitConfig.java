package o;

import com.google.gson.JsonObject;

import java.util.List;

public final class UnitConfig {
  /**
   * name and id start as empty strings. The other fields have no default and stay null unless
   * populated.
   */
  @getFloats(values = "name")
  @Expose
  private String name = "";
  
  @getFloats(values = "id")
  @Expose
  private String id = "";
  
  @getFloats(values = "variables")
  @Expose
  private JsonObject variables;
  
  @getFloats(values = "status")
  @Expose
  private String status;
  
  @getFloats(values = "refreshableVariables")
  @Expose
  private List<String> refreshableVariables;
  
  @getFloats(values = "unitId")
  @Expose
  private Integer unitId;
  
  @getFloats(values = "unitName")
  @Expose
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
