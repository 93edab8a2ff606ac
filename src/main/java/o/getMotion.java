/*
 * Builds a tree of nodes through nested callbacks. `Group` keeps its children in a string-keyed
 * map. Its constructor runs a builder callback with the new group, so the callback's calls to the
 * `add` methods fill that group's map. `Group` builds nested groups the same way, through the same
 * kind of callback. `Sequence`, `Action` and `Value` are leaf node types that `Group` creates and
 * files under a key. Every subclass reaches the private base constructor through the `byte`
 * constructor.
 */
package o;

import java.util.Arrays;
import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public abstract class getMotion {
   private getMotion() {
   }

   /**
    * The marker value is not read; this constructor only forwards to the private no-argument one.
    */
   public getMotion(byte marker) {
      this();
   }

   public static final class Sequence extends getMotion {
      public Sequence(getMotion... ip) {
         Intrinsics.checkNotNullParameter(ip, "ip");
         super((byte) 0);
      }
   }

   public static final class Group extends getMotion {
      /**
       * Keys map to the most recent node added under them; the map is filled only while the
       * builder callback runs or through later `add` calls.
       */
      private final HashMap<String, getMotion> children;

      public Group(addPoolingContainerListener<? super getMotion.Group, Unit> funct) {
         Intrinsics.checkNotNullParameter(funct, "funct");
         super((byte) 0);
         // The map must exist before `funct.invoke(this)` below, because the callback calls the
         // `add` methods that write into it.
         this.children = new HashMap();
         // The callback runs inside the constructor, so the group is fully populated by the time
         // the caller gets it back.
         funct.invoke(this);
      }

      public final getMotion.Action addAction(String key, int value) {
         Intrinsics.checkNotNullParameter(key, "key");
         getMotion.Action action = new getMotion.Action();
         // `HashMap.put` replaces any earlier node under the same key, so adding "a" twice leaves
         // only the second node; the `int` argument is not stored.
         this.children.put(key, action);
         return action;
      }

      public final getMotion.Value addValue(String key, String value) {
         Intrinsics.checkNotNullParameter(key, "key");
         Intrinsics.checkNotNullParameter(value, "value");
         getMotion.Value child = new getMotion.Value(value);
         this.children.put(key, child);
         return child;
      }

      public final getMotion.Group addGroup(String key, addPoolingContainerListener<? super getMotion.Group, Unit> value) {
         Intrinsics.checkNotNullParameter(key, "key");
         Intrinsics.checkNotNullParameter(value, "value");
         // The nested group's callback finishes inside its constructor before the group is put
         // into this map.
         getMotion.Group group = new getMotion.Group(value);
         this.children.put(key, group);
         return group;
      }

      public final getMotion.Sequence addSequence(String key, getMotion... values) {
         Intrinsics.checkNotNullParameter(key, "key");
         Intrinsics.checkNotNullParameter(values, "values");
         // `Arrays.copyOf` hands the `Sequence` a new array of the same length, so later writes to
         // the caller's varargs array do not reach it.
         getMotion.Sequence sequence = new getMotion.Sequence(Arrays.copyOf(values, values.length));
         this.children.put(key, sequence);
         return sequence;
      }
   }

   public static final class Action extends getMotion {
      public Action() {
         super((byte) 0);
      }
   }

   public static final class Value extends getMotion {
      public Value(String value) {
         Intrinsics.checkNotNullParameter(value, "value");
         super((byte) 0);
      }
   }
}
