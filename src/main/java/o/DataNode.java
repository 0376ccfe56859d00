/*
 * Tree of data nodes built through callbacks. A Scope runs its callback on itself inside its
 * constructor, so calls to empty, literal, scope and group made in that callback add children to
 * its map before construction ends. Each helper stores the new node under its key, replacing any
 * earlier node with the same key, and returns the new node.
 */
package o;

import java.util.Arrays;
import java.util.HashMap;

public abstract class DataNode {
   private DataNode() {
   }

   public DataNode(byte b) {
      this();
   }

   public static final class Scope extends DataNode {
      private final HashMap<String, DataNode> map;

      public Scope(Callback<? super DataNode.Scope, EmptyResult> funct) {
         super((byte)0);
         this.map = new HashMap<>();
         funct.invoke(this);
      }


      public final Empty empty(String key, int value) {
         DataNode.Empty node = new DataNode.Empty();
         (this.map).put(key, node);
         return node;
      }

      public final Literal literal(String key, String value) {
         DataNode.Literal node = new DataNode.Literal(value);
         (this.map).put(key, node);
         return node;
      }

      public final DataNode.Scope scope(String key, Callback<? super DataNode.Scope, EmptyResult> value) {
         // The nested scope's callback runs during this construction, so its children already
         // exist before the scope is put in this map.
         DataNode.Scope node = new DataNode.Scope(value);
         (this.map).put(key, node);
         return node;
      }

      public final DataNode.Group group(String key, DataNode... values) {
         // The varargs array is copied, so later writes to the caller's array do not reach the
         // node.
         DataNode.Group node = new DataNode.Group(Arrays.copyOf(values, values.length));
         (this.map).put(key, node);
         return node;
      }
   }

   public static final class Literal extends DataNode {
      public Literal(String value) {
         super((byte)0);
      }
   }

   public static final class Group extends DataNode {
      public Group(DataNode... ip) {
         super((byte)0);
      }
   }

   public static final class Empty extends DataNode {
      public Empty() {
         super((byte)0);
      }
   }
}
