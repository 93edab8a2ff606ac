// Stand-in for the Storyly SDK's StoryComponentType, which no registry here serves: the kinds of
// interactive component a story carries, with the constants the app's code names.
package com.fentavio.storyly;

public enum StoryComponentType {
    Comment,
    Emoji,
    ImageQuiz,
    Rating
}
