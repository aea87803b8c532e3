/*
 * Lets an element hand itself to an ElementVisitor.
 */
package com.evdedex.messaging.structuredcontent.visitor;

public interface Visitable {
    void accept(ElementVisitor visitor);
}
