package objects;

/**
 * The objects a selector chooses among.
 */
public class ObjectManager extends collection.ObjectList {
}
