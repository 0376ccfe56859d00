/*
 * Models a named enum-style drawer list in which each element gets its own object-kind drawer,
 * built from the list name and the element name. Identity depends on the name and the element
 * names. hashCode folds the element names into the name hash, and equals requires the same kind
 * object, the same name and the same cached names.
 */
package o

public class EnumDrawerList(name: String, elementsCount: Int) : BaseDrawerList(name, elementsCount = elementsCount) {
    private val kind: DrawerKind = DrawerKind.EnumKind

    // One object-kind drawer per element, built on first access
    private val drawers: LazyValue = LazyFactory.lazy {
        Array<Drawer>(elementsCount) { index ->
            DrawerBuilder.build(
                "$name.${elementName(index).toString()}",
                DrawerStructureKind.ObjectKind
            )
        }
    }

    override fun kind(): DrawerKind {
        return kind
    }

    private fun drawerArray(): Array<Drawer> {
        // The lazy value is untyped, so the array is cast back to Array<Drawer> on each access.
        return drawers.getValue() as Array<Drawer>
    }

    override fun drawer(index: Int): Drawer {
        // An index outside 0 until elementsCount throws from the array access.
        return drawerArray()[index]
    }

    override fun toString(): String {
        return DrawerElements.elementNames(this).joinToString(
            prefix = "${this.name}(",
            postfix = ")"
        )
    }

    override fun hashCode(): Int {
        val nameHash: Int = this.name.hashCode()
        var result: Int = 1
        for (element in DrawerElements.elementNames(this)) {
            // A null element name contributes 0, and each step multiplies the running result by 31
            // before adding.
            result = result * 31 + (if (element != null) {
                element.hashCode()
            } else {
                0
            })
        }
        // With no elements the loop leaves result at 1, so the hash is nameHash * 31 + 1.
        return nameHash * 31 + result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other is Drawer == false) {
            return false
        } else if ((other as Drawer).kind() !== this.kind) {
            return false
        } else if (this.name != other.name) {
            return false
        } else if (DrawerNameCache.namesOf(this) != DrawerNameCache.namesOf(other)) {
            return false
        } else {
            return true
        }
    }
}
