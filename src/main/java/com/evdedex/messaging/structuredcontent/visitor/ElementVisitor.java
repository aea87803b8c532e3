package com.evdedex.messaging.structuredcontent.visitor;

import com.evdedex.messaging.structuredcontent.model.elements.complex.CarouselElement;
import com.evdedex.messaging.structuredcontent.model.elements.complex.LayoutElement;

/**
 * Walks a structured-content element tree (e.g. to build its views).
 */
public interface ElementVisitor {
    void visit(CarouselElement element);

    void visit(LayoutElement element);
}
