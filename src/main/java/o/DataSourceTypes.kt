package o

/*
 * What o/DataSource (the loader that o/PipelineConfig falls back to) takes and gives; no file calls
 * a member of them.
 */

/** A request that a DataSource loads. */
interface LoadRequest

/** What a DataSource gives for a LoadRequest. */
interface LoadResult
