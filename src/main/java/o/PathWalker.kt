/*
 * Lazily walks a file tree from root as a Sequence, with the order chosen by the options.
 * Breadth-first keeps a queue of pending nodes. Depth-first keeps a stack of directory nodes, each
 * holding an iterator over its own entries. In both walks a directory is checked with isCycle
 * before anything else, which raises FileSystemLoopException on a loop. A directory is yielded
 * only with INCLUDE_DIRECTORIES and is then read through DirectoryReader. Any other path is
 * yielded if it exists without following links.
 */
package o

import java.nio.file.FileSystemLoopException
import java.nio.file.LinkOption
import java.nio.file.Path
import kotlin.io.path.PathWalkOption
import kotlin.io.path.exists
import kotlin.io.path.isDirectory

internal class PathWalker(
    private val options: Array<out PathWalkOption>,
    private val root: Path
) : Sequence<Path> {
    /**
     * These flags are recomputed by scanning options on every access.
     */
    private val followLinks: Boolean
        get() = options.contains(PathWalkOption.FOLLOW_LINKS)

    private val includeDirectories: Boolean
        get() = options.contains(PathWalkOption.INCLUDE_DIRECTORIES)

    private val breadthFirst: Boolean
        get() = options.contains(PathWalkOption.BREADTH_FIRST)

    /**
     * Whether directory tests follow symbolic links depends only on FOLLOW_LINKS.
     */
    private val linkOptions: Array<LinkOption>
        get() = LinkOptionsResolver.toLinkOptions(followLinks)

    /**
     * Each call starts a fresh walk, so the sequence can be iterated more than once.
     */
    override fun iterator(): Iterator<Path> {
        return if (breadthFirst) breadthFirstWalk() else depthFirstWalk()
    }

    private fun breadthFirstWalk(): Iterator<Path> = iterator {
        val queue = ArrayDeque<PathNode>()
        val entriesReader = DirectoryReader(followLinks)
        queue.addLast(PathNode(root, fileKeyOf(root, linkOptions), null))

        while (queue.isNotEmpty()) {
            val node = queue.removeFirst()
            val path = node.path
            if (path.isDirectory(*linkOptions)) {
                if (isCycle(node)) {
                    throw FileSystemLoopException(path.toString())
                }
                if (includeDirectories) {
                    yield(path)
                }
                // The directory is checked again, as it may have changed while suspended at yield
                if (path.isDirectory(*linkOptions)) {
                    // Children go to the back of the queue, so a whole level is yielded before the
                    // next one. For example, with INCLUDE_DIRECTORIES, a root holding a/ and
                    // b.txt, where a/ holds c, yields root, a, b.txt and then c.
                    queue.addAll(entriesReader.readEntries(node))
                }
            } else if (path.exists(LinkOption.NOFOLLOW_LINKS)) {
                yield(path)
            }
        }
    }

    private fun depthFirstWalk(): Iterator<Path> = iterator {
        val stack = ArrayDeque<PathNode>()
        val entriesReader = DirectoryReader(followLinks)

        // The root is handled before the loop because the stack holds only directories that
        // already have an iterator. If the root is a file, it is yielded and the loop never runs.
        val rootNode = PathNode(root, fileKeyOf(root, linkOptions), null)
        val rootPath = rootNode.path
        if (rootPath.isDirectory(*linkOptions)) {
            if (isCycle(rootNode)) {
                throw FileSystemLoopException(rootPath.toString())
            }
            if (includeDirectories) {
                yield(rootPath)
            }
            // The directory is checked again, as it may have changed while suspended at yield
            if (rootPath.isDirectory(*linkOptions)) {
                rootNode.contentIterator = entriesReader.readEntries(rootNode).iterator()
                stack.addLast(rootNode)
            }
        } else if (rootPath.exists(LinkOption.NOFOLLOW_LINKS)) {
            yield(rootPath)
        }

        while (stack.isNotEmpty()) {
            // The non-null assertion holds because a node is pushed only after its contentIterator
            // is set.
            val iter = stack.last().contentIterator!!

            // Popping an exhausted directory makes the parent's iterator current again.
            if (!iter.hasNext()) {
                stack.removeLast()
                continue
            }

            // Taking one child at a time from the top iterator descends first. For the tree above,
            // the order is root, a, c, b.txt.
            val node = iter.next()
            val path = node.path
            if (path.isDirectory(*linkOptions)) {
                if (isCycle(node)) {
                    throw FileSystemLoopException(path.toString())
                }
                if (includeDirectories) {
                    yield(path)
                }
                // This is the same recheck after yield as at the root, since the directory may
                // have changed while the walk was suspended.
                if (path.isDirectory(*linkOptions)) {
                    node.contentIterator = entriesReader.readEntries(node).iterator()
                    stack.addLast(node)
                }
            } else if (path.exists(LinkOption.NOFOLLOW_LINKS)) {
                yield(path)
            }
        }
    }
}
