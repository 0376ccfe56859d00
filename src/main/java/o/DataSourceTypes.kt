package o

/*
 * What o/DataSource (the loader that o/PipelineConfig falls back to) takes and gives.
 */

/** A request that a DataSource loads. */
interface LoadRequest

/** What a DataSource gives for a LoadRequest. */
interface LoadResult
