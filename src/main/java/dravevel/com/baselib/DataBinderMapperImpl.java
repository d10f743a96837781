package dravevel.com.baselib;

import androidx.databinding.MergedDataBinderMapper;

/**
 * The data-binding mapper of a library module the app builds on. The module has no binding layouts,
 * so it merges no mappers: it binds nothing and knows no tag or variable.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
