/*
 * Walks a file tree lazily. Each iterator keeps a stack of nodes, and each node hands out its
 * files one call at a time, so nothing is listed before it is needed. findNextFile asks the top
 * node for a file, pops nodes that are exhausted, and pushes a directory node for each
 * subdirectory until the stack depth reaches maxDepth. The direction decides whether a directory
 * comes before or after its contents. The optional callbacks let the caller skip a directory,
 * learn when one is left, and hear about directories that cannot be listed.
 */
package app;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.io.AccessDeniedException;
import kotlin.io.FileWalkDirection;
import kotlin.jvm.internal.Intrinsics;

public final class FileTreeWalker implements ItemSequence<File> {
    private final File root;
    private final FileWalkDirection direction;
    private final UnaryFunction<File, Boolean> enterFilter;
    private final UnaryFunction<File, UnitResult> leaveCallback;
    private final BinaryFunction<File, IOException, UnitResult> errorHandler;
    private final int maxDepth;

    public FileTreeWalker(File start, FileWalkDirection direction) {
        // Mask 32 makes the depth of 0 irrelevant, so this walk has no depth limit and keeps the
        // given direction.
        this(start, direction, null, null, null, 0, 32);
    }

    @Override
    public Iterator<File> iterator() {
        return new WalkIterator();
    }

    @SuppressWarnings("unchecked")
    private FileTreeWalker(File file, FileWalkDirection fileWalkDirection, UnaryFunction<? super File, Boolean> onEnter, UnaryFunction<? super File, UnitResult> onLeave, BinaryFunction<? super File, ? super IOException, UnitResult> onFail, int depth) {
        this.root = file;
        this.direction = fileWalkDirection;
        this.enterFilter = (UnaryFunction<File, Boolean>) onEnter;
        this.leaveCallback = (UnaryFunction<File, UnitResult>) onLeave;
        this.errorHandler = (BinaryFunction<File, IOException, UnitResult>) onFail;
        this.maxDepth = depth;
    }

    // Bits in mask select the defaults for the direction (2) and the maximum depth (32).
    FileTreeWalker(File file, FileWalkDirection fileWalkDirection, UnaryFunction onEnter, UnaryFunction onLeave, BinaryFunction onFail, int depth, int mask) {
        this(file, (mask & 2) != 0 ? FileWalkDirection.TOP_DOWN : fileWalkDirection, onEnter, onLeave, onFail, (mask & 32) != 0 ? Integer.MAX_VALUE : depth);
    }

    /**
     * These static accessors are how the inner iterator classes read the walker's settings.
     */
    public static final BinaryFunction getErrorHandler(FileTreeWalker viewIntervalListener) {
        return viewIntervalListener.errorHandler;
    }

    public static final UnaryFunction getLeaveCallback(FileTreeWalker viewIntervalListener) {
        return viewIntervalListener.leaveCallback;
    }

    public static final int getMaxDepth(FileTreeWalker viewIntervalListener) {
        return viewIntervalListener.maxDepth;
    }

    public static final File getRoot(FileTreeWalker viewIntervalListener) {
        return viewIntervalListener.root;
    }

    public static final UnaryFunction getEnterFilter(FileTreeWalker viewIntervalListener) {
        return viewIntervalListener.enterFilter;
    }

    public static final FileWalkDirection getDirection(FileTreeWalker viewIntervalListener) {
        return viewIntervalListener.direction;
    }

    static abstract class DirNode extends Node {
        public DirNode(File root) {
            super(root);
        }
    }

    /**
     * A stack entry for one file or directory. nextFile returns null once the entry has nothing
     * more to give, and the iterator then pops it.
     */
    static abstract class Node {
        private final File root;

        public abstract File nextFile();

        public final File getRoot() {
            return this.root;
        }

        public Node(File root) {
            this.root = root;
        }
    }

    /**
     * Holds the walk state for one pass, and each call to iterator starts a fresh stack, so passes
     * are independent.
     */
    final class WalkIterator extends LazyIterator<File> {
        private final ArrayDeque<Node> stack = new ArrayDeque<>();

        public WalkIterator() {
            // A root that is neither a directory nor a file, such as a path that does not exist,
            // yields an empty sequence.
            if (FileTreeWalker.getRoot(FileTreeWalker.this).isDirectory()) {
                stack.push(createDirNode(FileTreeWalker.getRoot(FileTreeWalker.this)));
            } else if (FileTreeWalker.getRoot(FileTreeWalker.this).isFile()) {
                stack.push(new SingleFile(FileTreeWalker.getRoot(FileTreeWalker.this)));
            } else {
                done();
            }
        }

        @Override
        protected void computeNext() {
            File file = findNextFile();
            if (file != null) {
                setNext(file);
            } else {
                done();
            }
        }

        private final DirNode createDirNode(File file) {
            switch (FileTreeWalker.getDirection(FileTreeWalker.this)) {
                case TOP_DOWN:
                    return new TopDownDir(file);
                case BOTTOM_UP:
                    return new BottomUpDir(file);
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        // Returns the next file of the walk, descending into directories up to the maximum depth.
        private final File findNextFile() {
            while (true) {
                Node node = stack.peek();
                if (node == null) {
                    return null;
                }
                File file = node.nextFile();
                if (file == null) {
                    // An exhausted node is dropped, and the loop then asks its parent for the next
                    // file.
                    stack.pop();
                    continue;
                }
                // A directory equal to the node's own root is that node emitting itself, so it is
                // returned rather than pushed again; without this check a directory would descend
                // into itself forever. At the depth limit, directories are returned as plain
                // entries: with maxDepth 1 the root's node fills the stack, so its subdirectories
                // appear but are not entered.
                if (Intrinsics.areEqual(file, node.getRoot()) || !file.isDirectory()
                        || stack.size() >= FileTreeWalker.getMaxDepth(FileTreeWalker.this)) {
                    return file;
                }
                stack.push(createDirNode(file));
            }
        }

        /**
         * Yields its file exactly once, then reports exhaustion.
         */
        final class SingleFile extends Node {
            private boolean visited;

            public SingleFile(File rootFile) {
                super(rootFile);
            }

            @Override
            public File nextFile() {
                if (this.visited) {
                    return null;
                }
                this.visited = true;
                return getRoot();
            }
        }

        /**
         * Emits every entry of the directory first and the directory itself last, then calls the
         * leave callback once before reporting exhaustion.
         */
        final class BottomUpDir extends DirNode {
            private int index;
            private File[] files;
            private boolean rootEmitted;
            private boolean listingDone;

            public BottomUpDir(File rootDir) {
                super(rootDir);
            }

            @Override
            public File nextFile() {
                // Runs only on the first call. A rejecting enter filter returns null at once, so
                // the directory, its contents and the leave callback are all skipped. A failed
                // listing is reported to the error handler and marked done so it is not retried,
                // and the directory itself is still emitted.
                if (!this.listingDone && this.files == null) {
                    UnaryFunction onEnter = FileTreeWalker.getEnterFilter(FileTreeWalker.this);
                    if (onEnter != null && !((Boolean) onEnter.invoke(getRoot())).booleanValue()) {
                        return null;
                    }
                    this.files = getRoot().listFiles();
                    if (this.files == null) {
                        BinaryFunction onFail = FileTreeWalker.getErrorHandler(FileTreeWalker.this);
                        if (onFail != null) {
                            onFail.invoke(getRoot(), new AccessDeniedException(getRoot(), null, "Cannot list files in a directory"));
                        }
                        this.listingDone = true;
                    }
                }
                if (this.files != null && this.index < this.files.length) {
                    return this.files[this.index++];
                }
                if (!this.rootEmitted) {
                    this.rootEmitted = true;
                    return getRoot();
                }
                UnaryFunction onLeave = FileTreeWalker.getLeaveCallback(FileTreeWalker.this);
                if (onLeave != null) {
                    onLeave.invoke(getRoot());
                }
                return null;
            }
        }

        /**
         * Emits the directory first and lists its entries only on the next call, so a caller that
         * stops after the directory never triggers the listing.
         */
        final class TopDownDir extends DirNode {
            private int index;
            private File[] files;
            private boolean rootVisited;

            public TopDownDir(File rootDir) {
                super(rootDir);
            }

            @Override
            public File nextFile() {
                // A rejecting enter filter skips the directory, its contents and the leave
                // callback.
                if (!this.rootVisited) {
                    UnaryFunction onEnter = FileTreeWalker.getEnterFilter(FileTreeWalker.this);
                    if (onEnter != null && !((Boolean) onEnter.invoke(getRoot())).booleanValue()) {
                        return null;
                    }
                    this.rootVisited = true;
                    return getRoot();
                }
                // All entries have been handed out, so the leave callback runs and the node
                // finishes.
                if (this.files != null && this.index >= this.files.length) {
                    UnaryFunction onLeave = FileTreeWalker.getLeaveCallback(FileTreeWalker.this);
                    if (onLeave != null) {
                        onLeave.invoke(getRoot());
                    }
                    return null;
                }
                // The listing is tried only once. A failure goes to the error handler, and both a
                // failed and an empty listing end the node at once with the leave callback.
                if (this.files == null) {
                    this.files = getRoot().listFiles();
                    if (this.files == null) {
                        BinaryFunction onFail = FileTreeWalker.getErrorHandler(FileTreeWalker.this);
                        if (onFail != null) {
                            onFail.invoke(getRoot(), new AccessDeniedException(getRoot(), null, "Cannot list files in a directory"));
                        }
                    }
                    if (this.files != null && this.files.length != 0) {
                        return this.files[this.index++];
                    }
                    UnaryFunction onLeave = FileTreeWalker.getLeaveCallback(FileTreeWalker.this);
                    if (onLeave != null) {
                        onLeave.invoke(getRoot());
                    }
                    return null;
                }
                return this.files[this.index++];
            }
        }
    }
}
