package org.bratedex.core.base;

import com.jfinal.plugin.activerecord.Model;

/**
 * The base of the generated base models (model/base).
 */
@SuppressWarnings("serial")
public abstract class BaseModel<M extends BaseModel<M>> extends Model<M> {

}
