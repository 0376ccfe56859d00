/*
 * JSON-bound configuration for a unit, where each field is annotated with the key it maps to. Only
 * name, variables and refreshableVariables have getters. name and id start as empty strings, and
 * the other fields start as null.
 */
package o;

import com.google.gson.JsonObject;

import java.util.List;

public final class UnitConfig {
  @JsonFieldName(values = "name")
  @Expose
  private String name = "";
  
  @JsonFieldName(values = "id")
  @Expose
  private String id = "";
  
  @JsonFieldName(values = "variables")
  @Expose
  private JsonObject variables;
  
  @JsonFieldName(values = "status")
  @Expose
  private String status;
  
  @JsonFieldName(values = "refreshableVariables")
  @Expose
  private List<String> refreshableVariables;
  
  @JsonFieldName(values = "unitId")
  @Expose
  private Integer unitId;
  
  @JsonFieldName(values = "unitName")
  @Expose
  private String unitName;
  
  public final String getName() {
    return this.name;
  }
  
  public final List<String> getRefreshableVariables() {
    return this.refreshableVariables;
  }
  
  public final JsonObject getVariables() {
    return this.variables;
  }
}
