/*
 * Checks a list of Firebase components for dependency cycles. toGraph makes one Node per component
 * and links it to the nodes providing each interface it injects directly, rejecting a second
 * provider where only one is allowed. detect then peels off nodes with no remaining dependents and
 * counts them; if fewer than the component count are peeled, the components still wired both ways
 * go into a DependencyCycleException.
 */
package app;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.DependencyCycleException;
import com.google.firebase.components.Qualified;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class CycleDetector {
    // Repeatedly removes nodes nothing depends on; any node left over lies on a dependency cycle.
    static void detect(List<Component<?>> list) {
        Set<Node> nodes = toGraph(list);
        Set<Node> roots = getRoots(nodes);
        int i = 0;
        while (!roots.isEmpty()) {
            // Any root may be taken next; the removal order does not change which nodes end up
            // removed.
            Node node = roots.iterator().next();
            roots.remove(node);
            i++;
            for (Node dependency : node.getDependencies()) {
                // Dropping this edge may leave the dependency with no dependents, making it
                // removable in turn; e.g. if only A depends on B, removing A makes B a root.
                dependency.removeDependent(node);
                if (dependency.isRoot()) {
                    roots.add(dependency);
                }
            }
        }
        // Nodes on a cycle never lose all their dependents, so they are never counted; e.g. A and
        // B depending on each other give a count of 0 for two components.
        if (i != list.size()) {
            List arrayList = new ArrayList();
            for (Node node : nodes) {
                // Reports only nodes still having both dependents and dependencies; a leftover
                // leaf is merely depended on by a cycle without lying on one.
                if (!node.isRoot() && !node.isLeaf()) {
                    arrayList.add(node.getComponent());
                }
            }
            throw new DependencyCycleException(arrayList);
        }
    }

    private static Set<Node> toGraph(List<Component<?>> list) {
        Map<Dep, Set<Node>> hashMap = new HashMap<>(list.size());
        for (Component<?> spec : list) {
            Node node = new Node(spec);
            for (Qualified key : spec.getProvidedInterfaces()) {
                // The allowed flag is part of the key, so providers whose isValue() is false share
                // a bucket that accepts any number of entries.
                Dep dep = new Dep(key, !spec.isValue());
                if (!hashMap.containsKey(dep)) {
                    hashMap.put(dep, new HashSet<>());
                }
                Set<Node> set = hashMap.get(dep);
                // A second provider of the same key is rejected unless the key allows several;
                // e.g. two value components both providing X throw "Multiple components provide
                // X."
                if (set.isEmpty() || Dep.isAllowed(dep)) {
                    set.add(node);
                } else {
                    Object[] objArr = new Object[]{key};
                    throw new IllegalArgumentException(String.format("Multiple components provide %s.", objArr));
                }
            }
        }
        for (Set<Node> providers : hashMap.values()) {
            for (Node node : providers) {
                for (Dependency dependency : node.getComponent().getDependencies()) {
                    if (dependency.isDirectInjection()) {
                        // isSet() picks the bucket of non-value providers, matching the allowed
                        // flag used when the buckets were filled.
                        Set<Node> set2 = hashMap.get(new Dep(dependency.getInterface(), dependency.isSet()));
                        // An interface with no provider adds no edge.
                        if (set2 != null) {
                            for (Node provider : set2) {
                                node.addDependency(provider);
                                provider.addDependent(node);
                            }
                        }
                    }
                }
            }
        }
        // A component providing several interfaces sits in several buckets; the set keeps its node
        // once.
        Set<Node> hashSet = new HashSet<>();
        for (Set<Node> providers : hashMap.values()) {
            hashSet.addAll(providers);
        }
        return hashSet;
    }

    private static Set<Node> getRoots(Set<Node> set) {
        Set<Node> hashSet = new HashSet<>();
        for (Node node : set) {
            if (node.isRoot()) {
                hashSet.add(node);
            }
        }
        return hashSet;
    }

    /**
     * Provider key made of the interface and whether several providers are allowed; both fields
     * take part in equals and hashCode.
     */
    static class Dep {
        private final Qualified<?> key;
        private final boolean allowed;

        static boolean isAllowed(Dep dep) {
            return dep.allowed;
        }

        private Dep(Qualified<?> key, boolean allowed) {
            this.key = key;
            this.allowed = allowed;
        }

        public boolean equals(Object other) {
            if (other instanceof Dep) {
                Dep dep = (Dep) other;
                if (dep.key.equals(this.key) && dep.allowed == this.allowed) {
                    return true;
                }
                return false;
            }
            return false;
        }

        public int hashCode() {
            return ((this.key.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(this.allowed).hashCode();
        }
    }

    /**
     * Graph vertex for one component: dependencies are the providers it injects, and dependents
     * are the nodes injecting it, which detect removes one by one.
     */
    static class Node {
        private final Component<?> storage;
        private final Set<Node> dependencies = new HashSet<>();
        private final Set<Node> dependents = new HashSet<>();

        Node(Component<?> spec) {
            this.storage = spec;
        }

        void addDependency(Node node) {
            this.dependencies.add(node);
        }

        void addDependent(Node node) {
            this.dependents.add(node);
        }

        Set<Node> getDependencies() {
            return this.dependencies;
        }

        void removeDependent(Node node) {
            this.dependents.remove(node);
        }

        Component<?> getComponent() {
            return this.storage;
        }

        /**
         * Root means nothing still depends on this node, not that it has no dependencies.
         */
        boolean isRoot() {
            return this.dependents.isEmpty();
        }

        boolean isLeaf() {
            return this.dependencies.isEmpty();
        }
    }
}
