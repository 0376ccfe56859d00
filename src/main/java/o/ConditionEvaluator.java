package o;

import java.util.List;

/**
 * Joins a user filter's evaluated conditions (o.ConditionFilterTask: each leaf condition made an
 * "Evaluated" entry with value "true" or "false", "OPERATOR" entries between them) from left to
 * right: "OR" takes either side, any other operator both.
 */
public final class ConditionEvaluator {
    private ConditionEvaluator() {
    }

    public static Boolean evaluate(List<FilterConfig> conditions) {
        Boolean result = null;
        String operator = null;
        for (FilterConfig condition : conditions) {
            if ("OPERATOR".equals(condition.type)) {
                operator = condition.operator;
                continue;
            }
            boolean value = Boolean.parseBoolean(condition.value);
            if (result == null) {
                result = value;
            } else if ("OR".equals(operator)) {
                result = result || value;
            } else {
                result = result && value;
            }
        }
        return result != null && result;
    }
}
