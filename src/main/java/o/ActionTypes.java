package o;

/**
 * The kinds that an ActionResponse names: the instrument and the action it answers; each is named
 * only as a type (ActionResponse's fields).
 */
public interface ActionTypes {
    interface ActionInstrument {
    }

    interface ActionType {
    }
}
