package com.pelleza.movies.app.event;

import java.math.BigDecimal;

/**
 * Wraps a BigDecimal amount in a public, non-final field set by the constructor.
 */
public class Price {
    public BigDecimal amount;

    public Price(BigDecimal price) {
        this.amount = price;
    }

}
