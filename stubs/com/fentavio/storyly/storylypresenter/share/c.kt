// Stand-in for the Storyly SDK's share type (share.c), which no registry here serves: what a share
// sheet row does with the story's link.
package com.fentavio.storyly.storylypresenter.share

enum class c { CopyLink, Share }
