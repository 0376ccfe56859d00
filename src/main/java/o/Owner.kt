package o

/** What `IdentityOwnerFunction` and `IdentityOwnerFunctionAlt` hand back unchanged; they call no member of it. */
interface Owner
