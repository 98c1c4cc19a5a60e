/*
 * Declares an abstract node type that is a CompletionNode with no added members.
 */
package com.ixvomex.same.walk

public abstract class JobNode : CompletionNode()
