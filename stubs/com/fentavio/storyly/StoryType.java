// Stand-in for the Storyly SDK's StoryType, which no registry here serves: the kind of a story's
// media. No file in the project names one of its constants, so it holds none.
package com.fentavio.storyly;

public enum StoryType {
}
