package o;

/**
 * An edge of the control flow graph (ASM's Edge, package-private in ASM): its info (the stack
 * size, or a jump kind), the node it leads to and the next edge of the same node.
 */
class FlowEdge {
    int info;
    FlowNode successor;
    FlowEdge next;
}
