package o;

import android.os.AsyncTask;
import android.util.Pair;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import so.plotline.insights.Database.UserDatabase;

/**
 * Splits conditional items into those whose conditions hold and those that don't. The check runs
 * in doInBackground and the callback fires from onPostExecute.
 */
public class ConditionFilterTask extends AsyncTask {

    public static final Gson GSON = new Gson();
    public static final Type LONG_LIST_TYPE = new TypeHolder<List<Long>>() {
    }.getType();

    public List<ConditionalItem> items;
    public FilterCallback callback;

    public ConditionFilterTask(List<ConditionalItem> items, FilterCallback callback) {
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
        deliverResult((Pair<List<ConditionalItem>, List<ConditionalItem>>) result);
    }

    /**
     * Every item lands in exactly one list, and each list keeps the input order.
     */
    public Pair<List<ConditionalItem>, List<ConditionalItem>> partition() {
        List<ConditionalItem> valid = new ArrayList<>();
        List<ConditionalItem> invalid = new ArrayList<>();

        for (ConditionalItem item : items) {
            if (evaluate(item.conditions)) {
                valid.add(item);
            } else {
                invalid.add(item);
            }
        }

        return new Pair<>(valid, invalid);
    }

    /**
     * A null list fails and an empty list passes. Any malformed condition, missing user database
     * or exception makes the whole list fail rather than skipping that condition.
     */
    public static Boolean evaluate(List<Condition> conditions) {
        if (conditions == null) {
            return false;
        } else if (conditions.size() == 0) {
            return true;
        }

        SdkState sdkInstance = SdkState.getInstance();
        UserDatabase userDb = sdkInstance.getUserDatabase();
        if (userDb == null) {
            return false;
        }

        // Extract 1st Order Events and Attributes
        List<String> events = new ArrayList<>();
        List<String> attributes = new ArrayList<>();
        // The first pass only gathers names to query in one batch, so a null type or name is
        // rejected before any database access. A condition's reference event is fetched too,
        // because resolveValue needs its lastUsed.
        for (Condition condition : conditions) {
            if (condition.type == null) {
                return false;
            }
            switch (condition.type) {
                case "EVENT":
                    if (condition.name == null) {
                        return false;
                    } else {
                        events.add(condition.name);
                        if (condition.refEvent != null) {
                            events.add(condition.refEvent);
                        }
                    }
                    break;
                case "ATTRIBUTE":
                    if (condition.name == null) {
                        return false;
                    } else {
                        attributes.add(condition.name);
                    }
                    break;
            }
        }

        // Retrieve 1st Order Events and Attributes from the db
        List<EventRecord> eventsList = new ArrayList<>();
        List<AttributeRecord> attributesList = new ArrayList<>();
        // If the query fails, the error is logged and evaluation carries on with empty results, so
        // every event and attribute then counts as absent.
        try {
            eventsList = userDb.values().Instrument(events);
            attributesList = userDb.InstrumentAction().values(attributes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Index for quick lookup
        Map<String, EventRecord> eventsMap = new HashMap<>();
        Map<String, AttributeRecord> attributesMap = new HashMap<>();
        // Records are keyed by name, so if two records share a name the later one wins.
        for (EventRecord event : eventsList) {
            eventsMap.put(event.name, event);
        }
        for (AttributeRecord attribute : attributesList) {
            attributesMap.put(attribute.name, attribute);
        }

        // Replace 1st Order Conditions with Evaluated conditions
        try {
            List<Condition> evaluatedConditions = new ArrayList<>();
            Condition evaluatedCondition;
            for (Condition condition : conditions) {
                // Each EVENT, ATTRIBUTE and TIMESTAMP condition becomes an "Evaluated" entry whose
                // value is "true" or "false". OPERATOR entries pass through unchanged, so
                // ConditionEvaluator gets the same sequence with the leaf checks already resolved.
                evaluatedCondition = new Condition("Evaluated", null, null, null, null, null);

                switch (condition.type) {
                    case "EVENT":
                        EventRecord event = eventsMap.get(condition.name);

                        // Resolve Value based on Value Assignment
                        Long value = null;
                        if (condition.assignment == null) {
                            return false;
                        } else if (event != null) {
                            switch (condition.assignment) {
                                case "COUNT":
                                    value = resolveValue(condition, eventsMap);
                                    break;
                                case "FIRST_USED":
                                    // Elapsed milliseconds since first use, e.g. now 10_000 and
                                    // firstUsed 4_000 give 6_000.
                                    value = System.currentTimeMillis() - event.firstUsed;
                                    break;
                                case "LAST_USED":
                                    value = System.currentTimeMillis() - event.lastUsed;
                                    break;
                                default:
                                    return false;
                            }
                        } else {
                            switch (condition.assignment) {
                                case "COUNT":
                                    value = resolveValue(condition, eventsMap);
                                    break;
                                // With no stored event, usage times stay null, so every comparison
                                // below yields false. COUNT can still resolve, to 0 when no window
                                // applies.
                                case "FIRST_USED":
                                case "LAST_USED":
                                    break;
                                default:
                                    return false;
                            }
                        }

                        // Evaluate based on Operator
                        if (condition.comparison == null) {
                            return false;
                        }
                        switch (condition.comparison) {
                            case "EQUALS":
                                // The right side is a primitive long, so value is unboxed and
                                // compared numerically. A non-numeric condition.value throws here
                                // and fails the whole list through the outer catch.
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
                        AttributeRecord attribute = attributesMap.get(condition.name);

                        boolean currEval = false;
                        if (condition.comparison == null) {
                            return false;
                        }
                        switch (condition.comparison) {
                            case "EQUALS":
                                // A missing attribute or a null stored value fails every
                                // comparison except EXISTS, including NOT_EQUALS.
                                currEval = attribute != null && attribute.value != null && attribute.value.equals(condition.value);
                                evaluatedCondition.value = String.valueOf(currEval);
                                break;
                            case "NOT_EQUALS":
                                currEval = attribute != null && attribute.value != null && !attribute.value.equals(condition.value);
                                evaluatedCondition.value = String.valueOf(currEval);
                                break;
                            case "EXISTS":
                                // This checks only that a record exists. Its value may still be
                                // null.
                                currEval = attribute != null;
                                evaluatedCondition.value = String.valueOf(currEval);
                                break;
                            case "GREATER_THAN":
                                currEval = attribute != null && attribute.value != null && condition.value != null && compareValues(attribute.value, condition.value) > 0;
                                evaluatedCondition.value = String.valueOf(currEval);
                                break;
                            case "GREATER_THAN_OR_EQUALS":
                                currEval = attribute != null && attribute.value != null && condition.value != null && compareValues(attribute.value, condition.value) >= 0;
                                evaluatedCondition.value = String.valueOf(currEval);
                                break;
                            case "LESS_THAN":
                                currEval = attribute != null && attribute.value != null && condition.value != null && compareValues(attribute.value, condition.value) < 0;
                                evaluatedCondition.value = String.valueOf(currEval);
                                break;
                            case "LESS_THAN_OR_EQUALS":
                                currEval = attribute != null && attribute.value != null && condition.value != null && compareValues(attribute.value, condition.value) <= 0;
                                evaluatedCondition.value = String.valueOf(currEval);
                                break;
                            case "CONTAINS":
                                currEval = attribute != null && attribute.value != null && condition.value != null && attribute.value.contains(condition.value);
                                evaluatedCondition.value = String.valueOf(currEval);
                                break;
                            case "DOES_NOT_CONTAIN":
                                currEval = attribute != null && attribute.value != null && condition.value != null && !attribute.value.contains(condition.value);
                                evaluatedCondition.value = String.valueOf(currEval);
                                break;
                            default:
                                return false;
                        }

                        evaluatedConditions.add(evaluatedCondition);

                        break;
                    case "TIMESTAMP":
                        currEval = false;
                        switch (condition.comparison) {
                            case "EQUALS":
                                // condition.value is read as epoch milliseconds and compared
                                // against the current time.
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

                        // The original condition object is kept, so its operator reaches
                        // ConditionEvaluator as given.
                        evaluatedConditions.add(condition);

                        break;
                }
            }

            return ConditionEvaluator.evaluate(evaluatedConditions);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    // Counts occurrences of the condition's event, optionally bounded by a reference event and a duration
    public static Long resolveValue(Condition condition, Map<String, EventRecord> eventsMap) {
        EventRecord event = eventsMap.get(condition.name);
        Long from = null, to = System.currentTimeMillis();
        // With no reference event and no duration, the stored lifetime count is used instead of
        // the timestamp list.
        if (condition.refEvent == null && condition.duration == null) {
            from = 0L;
            if (event == null) {
                return from;
            } else {
                return from + event.count.intValue();
            }
        } else {
            if (condition.refEvent == null) {
                // With a duration only, the window is the last duration milliseconds up to now.
                from = to - condition.duration;
            } else if (condition.duration == null) {
                EventRecord refEvent = eventsMap.get(condition.refEvent);
                if (refEvent == null) {
                    return null;
                } else {
                    // With a reference event only, the window runs from its last use up to now.
                    from = refEvent.lastUsed;
                }
            } else {
                EventRecord refEvent = eventsMap.get(condition.refEvent);
                if (refEvent == null) {
                    return null;
                } else {
                    // With both set, the window is [refEvent.lastUsed, refEvent.lastUsed +
                    // duration]. For example, lastUsed 1_000 and duration 500 give [1_000, 1_500].
                    // A window still open at the current time yields null.
                    from = refEvent.lastUsed;
                    to = from + condition.duration;
                    if (to > System.currentTimeMillis()) {
                        return null;
                    }
                }
            }

            return countInRange(event, from, to);
        }
    }

    // Counts the stored timestamps of the event that lie within [from, to]
    public static long countInRange(EventRecord event, Long from, Long to) {
        long count = 0;
        if (event == null) {
            return count;
        } else if (event.timestamps == null) {
            // This writes "[]" back onto the record itself, so a missing list parses as empty
            // rather than null.
            event.timestamps = "[]";
        }

        List<Long> eventData = GSON.fromJson(event.timestamps, LONG_LIST_TYPE);
        for (Long value : eventData) {
            if (value >= from && value <= to) {
                count++;
            }
        }
        return count;
    }

    /**
     * Runs on the main thread from onPostExecute. The callback receives the valid items first,
     * then the invalid ones.
     */
    public void deliverResult(Pair<List<ConditionalItem>, List<ConditionalItem>> data) {
        super.onPostExecute(data);
        List<ConditionalItem> valid = data.first;
        List<ConditionalItem> invalid = data.second;

        DebugLog.log();

        callback.onFiltered(valid, invalid);
    }

    // Compares numerically when both values are integers, otherwise lexicographically
    public static int compareValues(String a, String b) {
        if (!a.matches("-?\\d+") || !b.matches("-?\\d+")) {
            return a.compareTo(b);
        }

        // Digit strings too long for a long fail to parse and fall back to text comparison.
        try {
            return Long.compare(Long.parseLong(a), Long.parseLong(b));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return a.compareTo(b);
    }
}
