/*
 * Builds a graph from a JSON array of node descriptions and keeps two views of it: nodes by name,
 * and a reverse index from each dependency name to the names of the nodes that need it. load fills
 * both views, and remove clears a name from the reverse index only.
 */
package o;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * This class represents a Dependency Graph.
 */
public class DependencyGraph {
    // Maps the name of a node to the node object
    public Map<String, DependencyNode> nodes;
    // Maps the name of a dependency to the names of the nodes that depend on it
    public Map<String, Set<String>> dependents;

    public DependencyGraph() {
        this.nodes = new HashMap<>();
        this.dependents = new HashMap<>();
    }

    /**
     * Null or unknown names are ignored. The node stays in nodes, and any set keyed by assetName
     * is kept.
     */
    public void remove(String assetName) {
        if (assetName != null && nodes.containsKey(assetName)) {
            DependencyNode dependent = nodes.get(assetName);
            if (dependent != null && dependent.dependencies != null) {
                for (String neighborName : dependent.dependencies) {
                    if (dependents.containsKey(neighborName)) {
                        if (dependents.get(neighborName).contains(assetName)) {
                            dependents.get(neighborName).remove(assetName);
                        }
                    }
                }
            }
        }
    }

    public void load(JSONArray config) {
        for (int i = 0; i < config.length(); i++) {
            try {
                DependencyNode node = new DependencyNode(config.getJSONObject(i));
                // An element missing name, dependencies or value, or with an empty name, is
                // skipped. A repeated name replaces the stored node, while reverse links added for
                // the earlier node stay.
                if (node.name != null && node.dependencies != null && node.value != null && !node.name.equals("")) {
                    nodes.put(node.name, node);

                    for (String neighborName : node.dependencies) {
                        if (!dependents.containsKey(neighborName)) {
                            dependents.put(neighborName, new HashSet<>());
                        }
                        dependents.get(neighborName).add(node.name);
                    }
                }
            } catch (JSONException e) {
                // A JSONException skips only the current element, and the loop goes on.
                e.printStackTrace();
            }
        }
    }
}
