/*
 * Splits a list of TriggerConfig items into those whose userFilters currently hold and those that
 * do not, doing the work on an AsyncTask background thread and handing both lists to a
 * FilterCallback on the main thread. evaluate collects the event and attribute names a condition
 * list mentions, loads the matching rows from the user database in two queries, and rewrites each
 * EVENT, ATTRIBUTE and TIMESTAMP condition into an "Evaluated" condition whose value is "true" or
 * "false". OPERATOR conditions pass through unchanged, and the combined list goes to
 * ConditionEvaluator. A missing required field, a database error or a parse failure makes the
 * whole list evaluate to false.
 */
package o;

import android.os.AsyncTask;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import so.plotline.insights.Database.UserDatabase;

public class ConditionFilterTask extends AsyncTask {

    /**
     * Shared parser for the JSON timestamp arrays stored on events; LONG_LIST_TYPE makes it
     * produce a List<Long>.
     */
    public static final Gson GSON = new Gson();
    public static final Type LONG_LIST_TYPE = new TypeToken<List<Long>>() {
    }.getType();

    /**
     * Read by partition on the background thread; callback receives the two resulting lists.
     */
    public List<TriggerConfig> items;
    public FilterCallback callback;

    public ConditionFilterTask(List<TriggerConfig> items, FilterCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public Object doInBackground(Object[] params) {
        // Partition into Valid with Conditions and Invalid with Conditions
        return partition();
    }

    @Override
    public void onPostExecute(Object result) {
        // Runs on the main thread with the Pair returned by doInBackground.
        deliverResult((Pair<List<TriggerConfig>, List<TriggerConfig>>) result);
    }

    /**
     * Keeps input order within each list; an item with null userFilters lands in invalid and one
     * with an empty list lands in valid.
     */
    public Pair<List<TriggerConfig>, List<TriggerConfig>> partition() {
        List<TriggerConfig> valid = new ArrayList<>();
        List<TriggerConfig> invalid = new ArrayList<>();

        for (TriggerConfig item : items) {
            if (evaluate(item.userFilters)) {
                valid.add(item);
            } else {
                invalid.add(item);
            }
        }

        return new Pair<>(valid, invalid);
    }

    /**
     * Returns false rather than throwing on every failure path, so a malformed condition only
     * moves its item to the invalid list.
     */
    public static Boolean evaluate(List<FilterConfig> conditions) {
        // Null means there is no filter list and fails; an empty list has nothing to check and
        // passes.
        if (conditions == null) {
            return false;
        } else if (conditions.size() == 0) {
            return true;
        }

        SdkState sdkInstance = SdkState.getInstance();
        UserDatabase userDb = sdkInstance.getUserDatabase();
        // Without a database no condition can be resolved, so the list fails.
        if (userDb == null) {
            return false;
        }

        // Extract 1st Order Events and Attributes
        List<String> events = new ArrayList<>();
        List<String> attributes = new ArrayList<>();
        for (FilterConfig condition : conditions) {
            // A single untyped condition fails the whole list; types other than EVENT and
            // ATTRIBUTE contribute no names here.
            if (condition.type == null) {
                return false;
            }
            switch (condition.type) {
                case "EVENT":
                    if (condition.key == null) {
                        return false;
                    } else {
                        events.add(condition.key);
                        // The reference event is loaded too, because resolveValue looks it up in
                        // the same map.
                        if (condition.refEvent != null) {
                            events.add(condition.refEvent);
                        }
                    }
                    break;
                case "ATTRIBUTE":
                    if (condition.key == null) {
                        return false;
                    } else {
                        attributes.add(condition.key);
                    }
                    break;
            }
        }

        // Retrieve 1st Order Events and Attributes from the db
        List<InAppEvent> eventsList = new ArrayList<>();
        List<Attribute> attributesList = new ArrayList<>();
        // If the query fails, the error is logged and the whole list fails.
        try {
            // Each query takes its full name list at once; names with no stored row are simply
            // absent from the results.
            eventsList = userDb.eventDao().getEvents(events);
            attributesList = userDb.attributeDao().findByNames(attributes);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        // Index for quick lookup
        Map<String, InAppEvent> eventsMap = new HashMap<>();
        Map<String, Attribute> attributesMap = new HashMap<>();
        // Keyed by name; if a name came back twice, the later row wins.
        for (InAppEvent event : eventsList) {
            eventsMap.put(event.inAppEventName, event);
        }
        for (Attribute attribute : attributesList) {
            attributesMap.put(attribute.attributeName, attribute);
        }

        // Replace 1st Order Conditions with Evaluated conditions
        try {
            List<FilterConfig> evaluatedConditions = new ArrayList<>();
            FilterConfig evaluatedCondition;
            for (FilterConfig condition : conditions) {
                // A fresh object for each condition, because each one carries its own true/false
                // value.
                evaluatedCondition = new FilterConfig("Evaluated", null, null, null, null, null);

                // Types with no case here add nothing to evaluatedConditions.
                switch (condition.type) {
                    case "EVENT":
                        InAppEvent event = eventsMap.get(condition.key);

                        // Resolve Value based on Value Assignment
                        Long value = null;
                        // A missing aggregate fails the list even when the event exists.
                        if (condition.aggregate == null) {
                            return false;
                        } else if (event != null) {
                            switch (condition.aggregate) {
                                case "COUNT":
                                    value = resolveValue(condition, eventsMap);
                                    break;
                                case "FIRST_USED":
                                    // Milliseconds since first use; for example, a first use
                                    // 60_000 ms ago with GREATER_THAN "30000" evaluates to "true".
                                    value = System.currentTimeMillis() - event.inAppEventFirstUsedTime;
                                    break;
                                case "LAST_USED":
                                    value = System.currentTimeMillis() - event.inAppEventLastUsedTime;
                                    break;
                                default:
                                    return false;
                            }
                        } else {
                            // With no stored event, COUNT can still resolve (to 0 when no window
                            // is set), while FIRST_USED and LAST_USED leave value null, so every
                            // comparison below yields "false".
                            switch (condition.aggregate) {
                                case "COUNT":
                                    value = resolveValue(condition, eventsMap);
                                    break;
                                case "FIRST_USED":
                                case "LAST_USED":
                                    break;
                                default:
                                    return false;
                            }
                        }

                        // Evaluate based on Operator
                        if (condition.relation == null) {
                            return false;
                        }
                        // Event conditions support only these five relations; any other, including
                        // NOT_EQUALS, fails the list.
                        switch (condition.relation) {
                            case "EQUALS":
                                // value is a Long and parseLong returns a long, so == unboxes and
                                // compares numbers; a non-numeric condition value throws, and the
                                // catch below returns false.
                                evaluatedCondition.value = String.valueOf(value != null && condition.value != null && value == Long.parseLong(condition.value));
                                break;
                            case "GREATER_THAN":
                                evaluatedCondition.value = String.valueOf(value != null && condition.value != null && value > Long.parseLong(condition.value));
                                break;
                            case "GREATER_THAN_OR_EQUALS":
                                evaluatedCondition.value = String.valueOf(value != null && condition.value != null && value >= Long.parseLong(condition.value));
                                break;
                            case "LESS_THAN":
                                evaluatedCondition.value = String.valueOf(value != null && condition.value != null && value < Long.parseLong(condition.value));
                                break;
                            case "LESS_THAN_OR_EQUALS":
                                evaluatedCondition.value = String.valueOf(value != null && condition.value != null && value <= Long.parseLong(condition.value));
                                break;
                            default:
                                return false;
                        }

                        evaluatedConditions.add(evaluatedCondition);

                        break;
                    case "ATTRIBUTE":
                        Attribute attribute = attributesMap.get(condition.key);

                        boolean currEval = false;
                        if (condition.relation == null) {
                            return false;
                        }
                        switch (condition.relation) {
                            case "EQUALS":
                                // A missing attribute or stored value makes the result "false" for
                                // every relation except EXISTS.
                                currEval = attribute != null && attribute.attributeValue != null && attribute.attributeValue.equals(condition.value);
                                evaluatedCondition.value = String.valueOf(currEval);
                                break;
                            case "NOT_EQUALS":
                                currEval = attribute != null && attribute.attributeValue != null && !attribute.attributeValue.equals(condition.value);
                                evaluatedCondition.value = String.valueOf(currEval);
                                break;
                            case "EXISTS":
                                // True whenever a row was found, even if its stored value is null.
                                currEval = attribute != null;
                                evaluatedCondition.value = String.valueOf(currEval);
                                break;
                            case "GREATER_THAN":
                                // compareValues decides between numeric and text ordering.
                                currEval = attribute != null && attribute.attributeValue != null && condition.value != null && compareValues(attribute.attributeValue, condition.value) > 0;
                                evaluatedCondition.value = String.valueOf(currEval);
                                break;
                            case "GREATER_THAN_OR_EQUALS":
                                currEval = attribute != null && attribute.attributeValue != null && condition.value != null && compareValues(attribute.attributeValue, condition.value) >= 0;
                                evaluatedCondition.value = String.valueOf(currEval);
                                break;
                            case "LESS_THAN":
                                currEval = attribute != null && attribute.attributeValue != null && condition.value != null && compareValues(attribute.attributeValue, condition.value) < 0;
                                evaluatedCondition.value = String.valueOf(currEval);
                                break;
                            case "LESS_THAN_OR_EQUALS":
                                currEval = attribute != null && attribute.attributeValue != null && condition.value != null && compareValues(attribute.attributeValue, condition.value) <= 0;
                                evaluatedCondition.value = String.valueOf(currEval);
                                break;
                            case "CONTAINS":
                                // String.contains is case-sensitive, so "Pro" does not match
                                // "pro".
                                currEval = attribute != null && attribute.attributeValue != null && condition.value != null && attribute.attributeValue.contains(condition.value);
                                evaluatedCondition.value = String.valueOf(currEval);
                                break;
                            case "DOES_NOT_CONTAIN":
                                currEval = attribute != null && attribute.attributeValue != null && condition.value != null && !attribute.attributeValue.contains(condition.value);
                                evaluatedCondition.value = String.valueOf(currEval);
                                break;
                            default:
                                return false;
                        }

                        evaluatedConditions.add(evaluatedCondition);

                        break;
                    // Compares the current clock in milliseconds with the condition value; no
                    // database data is used.
                    case "TIMESTAMP":
                        currEval = false;
                        // A null relation throws here and the catch below returns false; a
                        // relation with no case leaves value unassigned, but the condition is
                        // still added.
                        switch (condition.relation) {
                            case "EQUALS":
                                currEval = condition.value != null && System.currentTimeMillis() == Long.parseLong(condition.value);
                                evaluatedCondition.value = String.valueOf(currEval);
                                break;
                            case "GREATER_THAN":
                                currEval = condition.value != null && System.currentTimeMillis() > Long.parseLong(condition.value);
                                evaluatedCondition.value = String.valueOf(currEval);
                                break;
                            case "GREATER_THAN_OR_EQUALS":
                                currEval = condition.value != null && System.currentTimeMillis() >= Long.parseLong(condition.value);
                                evaluatedCondition.value = String.valueOf(currEval);
                                break;
                            case "LESS_THAN":
                                currEval = condition.value != null && System.currentTimeMillis() < Long.parseLong(condition.value);
                                evaluatedCondition.value = String.valueOf(currEval);
                                break;
                            case "LESS_THAN_OR_EQUALS":
                                currEval = condition.value != null && System.currentTimeMillis() <= Long.parseLong(condition.value);
                                evaluatedCondition.value = String.valueOf(currEval);
                                break;
                            default:
                                break;
                        }

                        evaluatedConditions.add(evaluatedCondition);

                        break;
                    case "OPERATOR":
                        if (condition.operator == null) {
                            return false;
                        }

                        // The original object is kept, so operators stay in their original
                        // positions between the evaluated operands.
                        evaluatedConditions.add(condition);

                        break;
                }
            }

            // Hands the rewritten list, in original order, to ConditionEvaluator, whose answer
            // becomes the answer for the whole list.
            return ConditionEvaluator.evaluate(evaluatedConditions);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when something inside the rewrite loop threw.
        return false;
    }

    // Counts occurrences of the condition's event, optionally bounded by a reference event and a duration
    public static Long resolveValue(FilterConfig condition, Map<String, InAppEvent> eventsMap) {
        InAppEvent event = eventsMap.get(condition.key);
        Long from = null, to = System.currentTimeMillis();
        // With no reference and no range, the stored total count is used, or 0 if the event was
        // never stored.
        if (condition.refEvent == null && condition.timeRange == null) {
            from = 0L;
            if (event == null) {
                return from;
            } else {
                return from + event.inAppEventCount.intValue();
            }
        } else {
            if (condition.refEvent == null) {
                // Range only: the last timeRange milliseconds; for example, now 10_000 and
                // timeRange 3_000 give [7_000, 10_000].
                from = to - condition.timeRange;
            } else if (condition.timeRange == null) {
                InAppEvent refEvent = eventsMap.get(condition.refEvent);
                if (refEvent == null) {
                    return null;
                } else {
                    from = refEvent.inAppEventLastUsedTime;
                }
            } else {
                InAppEvent refEvent = eventsMap.get(condition.refEvent);
                if (refEvent == null) {
                    return null;
                } else {
                    // With both set, the window is [refEvent.inAppEventLastUsedTime, refEvent.inAppEventLastUsedTime +
                    // duration]. For example, lastUsed 1_000 and duration 500 give [1_000, 1_500].
                    // A window still open at the current time yields null.
                    from = refEvent.inAppEventLastUsedTime;
                    to = from + condition.timeRange;
                    if (to > System.currentTimeMillis()) {
                        return null;
                    }
                }
            }

            return countInRange(event, from, to);
        }
    }

    // Counts the stored timestamps of the event that lie within [from, to]
    public static long countInRange(InAppEvent event, Long from, Long to) {
        long count = 0;
        if (event == null) {
            return count;
        } else if (event.inAppTimestamps == null) {
            // Writes the empty array back onto the event object, so later calls parse it without
            // taking this branch.
            event.inAppTimestamps = "[]";
        }

        List<Long> eventData = GSON.fromJson(event.inAppTimestamps, LONG_LIST_TYPE);
        for (Long value : eventData) {
            // Both ends are inclusive: timestamps 1_000, 1_500 and 2_000 with [1_000, 1_500] count
            // 2.
            if (value >= from && value <= to) {
                count++;
            }
        }
        return count;
    }

    /**
     * Unpacks the pair as (valid, invalid) and passes the lists to the callback in that order.
     */
    public void deliverResult(Pair<List<TriggerConfig>, List<TriggerConfig>> data) {
        super.onPostExecute(data);
        List<TriggerConfig> valid = data.first;
        List<TriggerConfig> invalid = data.second;

        LogUtil.debug();

        callback.onFiltered(valid, invalid);
    }

    // Compares numerically when both values are integers, otherwise lexicographically
    public static int compareValues(String a, String b) {
        // Only an optional minus followed by digits counts as an integer, so "10" vs "9" compares
        // as 10 > 9, while "1.5" or " 10" falls back to text order.
        if (!a.matches("-?\\d+") || !b.matches("-?\\d+")) {
            return a.compareTo(b);
        }

        // Digit strings too long for a long make parseLong throw; they then fall back to text
        // order.
        try {
            return Long.compare(Long.parseLong(a), Long.parseLong(b));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return a.compareTo(b);
    }
}
