package o

/**
 * The processing state the stories SDK's data manager keeps (StoryManager.storedValue), named only
 * as a type by StorePropertyCoroutine; o/ComponentFactory.2 names it as a provider's type.
 */
interface ProcessingState
