package o

/** Something that provides components; o/ConfigProvider adds the SDK configuration to it. */
interface ComponentProvider
