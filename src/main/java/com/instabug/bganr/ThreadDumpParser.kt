package com.instabug.bganr

import java.io.InputStream

/**
 * The builder is shared across every parse call, so one instance should not run two parses at
 * once; a block with no trailing blank line is never emitted.
 */
internal class ThreadDumpParser {
    private val threadBlockBuilder = StringBuilder()
    /**
     * The sequence reads the stream lazily and can be iterated only once, since the reader is
     * closed when iteration ends.
     */
    fun parse(traceStream: InputStream): Sequence<String> = sequence {
        traceStream.bufferedReader().useLines { lines ->
            lines.dropWhile { it.matches("DALVIK THREADS \\(\\d*\\):".toRegex()).not() } // skip lines before the threads header
                .filter { it.matches("----- end \\d* -----".toRegex()).not() } // filter end of ANR trace
                .filterNot { it.matches("DALVIK THREADS \\(\\d*\\):".toRegex()) } // filter DALVIK THREADS .. lines
                .onEach(threadBlockBuilder::appendLine)
                .forEach { emitBlock(it) }
        }
    }.constrainOnce()

    // a blank line closes a thread block, so the buffered block is emitted
    private suspend fun SequenceScope<String>.emitBlock(line: String) {
        // The blank line itself was already appended, so each emitted block ends with an empty
        // line.
        if (line.isBlank()) {
            yield(threadBlockBuilder.toString())
            threadBlockBuilder.clear()
        }
    }


}
