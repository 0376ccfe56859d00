package o;

/** The frame of a basic block (ASM's Frame, package-private in ASM): the node that starts the block. */
class NodeFrame {
    FlowNode owner;
}
