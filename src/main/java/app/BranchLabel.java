/*
 * Tracks one branch target in bytecode that is still growing. Until the target's position is
 * known, writeOffset records each reference and writes a placeholder, and resolve later patches
 * those bytes. Once flag 1024 is set, the same int array becomes a bit set that setBit, hasBit and
 * overlaps read. propagate walks the labels linked by forwardEdges, either to spread those bits or
 * to add edges. The successor field doubles as propagate's work-list link.
 */
package app;

public class BranchLabel {
    // Pairs of (source, reference) positions to patch, or the subroutine bit set once flag 1024 is set.
    private int[] bits;
    int count;
    LabelEdge forwardEdges;
    int inputLocals;
    FrameState sourceLabel;
    int offset;
    BranchLabel parent;
    private int size;
    int flags;
    int refOffset;
    BranchLabel successor;

    /**
     * Grows by six ints at a time, and size counts ints. Because size stays even and capacities
     * are multiples of six, a pair always fits once there is room.
     */
    private void appendPair(int first, int second) {
        int[] iArr;
        if (this.bits == null) {
            this.bits = new int[6];
        }
        if (this.size >= this.bits.length) {
            iArr = new int[(this.bits.length + 6)];
            System.arraycopy(this.bits, 0, iArr, 0, this.bits.length);
            this.bits = iArr;
        }
        iArr = this.bits;
        int i = this.size;
        this.size = i + 1;
        iArr[i] = first;
        i = this.size;
        this.size = i + 1;
        iArr[i] = second;
    }

    /**
     * Drains a work list that starts at this label. With a node, flag 2048 marks visited labels,
     * and a flag-256 label whose bits miss node's gains an edge to node's first edge target.
     * Without a node, labels that already hold variantNumber's bit are skipped and the others
     * receive it. Each processed label then queues its edge targets.
     */
    void propagate(BranchLabel node, long variantNumber, int byteCount) {
        BranchLabel current = this;
        while (current != null) {
            LabelEdge temp;
            BranchLabel next = current.successor;
            // Unlinking here lets the label be queued again, since only labels whose successor is
            // null are queued below.
            current.successor = null;
            LabelEdge edge;
            if (node != null) {
                if ((current.flags & 2048) != 0) {
                    current = next;
                    continue;
                }
                current.flags |= 2048;
                if ((current.flags & 256) != 0 && !current.overlaps(node)) {
                    temp = new LabelEdge();
                    temp.info = current.offset;
                    temp.successor = node.forwardEdges.successor;
                    temp.next = current.forwardEdges;
                    current.forwardEdges = temp;
                }
            } else if (current.hasBit(variantNumber)) {
                current = next;
                continue;
            } else {
                current.setBit(variantNumber, byteCount);
            }
            edge = current.forwardEdges;
            while (edge != null) {
                // With flag 128 set, the second edge in the list is not followed.
                if ((current.flags & 128) == 0 || edge != current.forwardEdges.next) {
                    if (edge.successor.successor == null) {
                        edge.successor.successor = next;
                        next = edge.successor;
                    }
                }
                edge = edge.next;
            }
            current = next;
        }
    }

    @Override
    public String toString() {
        return new StringBuffer().append("L").append(System.identityHashCode(this)).toString();
    }

    BranchLabel resolveTarget() {
        return this.sourceLabel == null ? this : this.sourceLabel.owner;
    }

    /**
     * The high 32 bits of variantNumber choose the word and the low 32 bits are OR-ed into it, so
     * 0x0000000200000010 sets 0x10 in word 2. The first call allocates byteCount / 32 + 1 words,
     * three for 70, and drops any pending reference pairs.
     */
    void setBit(long variantNumber, int byteCount) {
        if ((this.flags & 1024) == 0) {
            this.flags |= 1024;
            this.bits = new int[((byteCount / 32) + 1)];
        }
        int[] iArr = this.bits;
        int i = (int) (variantNumber >>> 32);
        iArr[i] = iArr[i] | ((int) variantNumber);
    }

    boolean overlaps(BranchLabel node) {
        if ((this.flags & 1024) == 0 || (node.flags & 1024) == 0) {
            return false;
        }
        int i = 0;
        while (i < this.bits.length) {
            if ((this.bits[i] & node.bits[i]) != 0) {
                return true;
            }
            i++;
        }
        return false;
    }

    /**
     * Fixes the position and patches each recorded pair. If a short offset falls outside
     * -32768..32767, it adds 49 or 20 to the byte before the slot, depending on whether that byte
     * is at most 168, and returns true. A negative source holds -1 - instructionIndex, so index 10
     * and position 50 give -11 + 50 + 1 = 40, written as four big-endian bytes.
     */
    boolean resolve(int instructionIndex, byte[] code) {
        this.flags |= 2;
        this.refOffset = instructionIndex;
        boolean needsNewShortJump = false;
        int bci = 0;
        while (bci < this.size) {
            int source = this.bits[bci++];
            int tmp = this.bits[bci++];
            int opIndex;
            if (source >= 0) {
                opIndex = this.refOffset - source;
                if (opIndex < -32768 || opIndex > 32767) {
                    int opcodeIndex = tmp - 1;
                    int opcode = code[opcodeIndex] & 255;
                    if (opcode <= 168) {
                        code[opcodeIndex] = (byte) (opcode + 49);
                    } else {
                        code[opcodeIndex] = (byte) (opcode + 20);
                    }
                    needsNewShortJump = true;
                }
                code[tmp] = (byte) (opIndex >>> 8);
                code[tmp + 1] = (byte) opIndex;
            } else {
                opIndex = source + this.refOffset + 1;
                code[tmp] = (byte) (opIndex >>> 24);
                code[tmp + 1] = (byte) (opIndex >>> 16);
                code[tmp + 2] = (byte) (opIndex >>> 8);
                code[tmp + 3] = (byte) opIndex;
            }
        }
        return needsNewShortJump;
    }

    /**
     * Before resolve runs, saves the slot position cw.length and writes -1 as a placeholder. The
     * wide form's negative source tells resolve to patch four bytes instead of two.
     */
    void writeOffset(CodeBuffer cw, int instructionIndex, boolean wideOffset) {
        int offset = -1;
        if ((this.flags & 2) == 0) {
            if (wideOffset) {
                appendPair(-1 - instructionIndex, cw.length);
                cw.putInt(offset);
                return;
            }
            appendPair(instructionIndex, cw.length);
        } else {
            offset = this.refOffset - instructionIndex;
            if (wideOffset) {
                cw.putInt(offset);
                return;
            }
        }
        cw.putShort(offset);
    }

    /**
     * Uses the same word and mask split as setBit, and is false while no bit set exists.
     */
    boolean hasBit(long variantNumber) {
        return (this.flags & 1024) != 0 && (this.bits[(int) (variantNumber >>> 32)] & ((int) variantNumber)) != 0;
    }
}
