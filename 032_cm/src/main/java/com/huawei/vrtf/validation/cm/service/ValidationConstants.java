package com.huawei.vrtf.validation.cm.service;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 校验常量
 */
public final class ValidationConstants {
    /**
     * C++关键字：命名空间名称不能使用，大小写敏感
     */
    public static final Set<String> KEYWORD = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
        "alignas", "alignof", "and", "and_eq", "asm", "auto", "bitand", "bitor", "bool", "break", "case", "catch",
        "char", "char16_t", "char32_t", "class", "compl", "const", "constexpr", "const_cast", "continue",
        "decltype", "default", "delete", "do", "double", "dynamic_cast", "else", "enum", "explicit", "export",
        "extern", "false", "float", "for", "friend", "goto", "if", "inline", "int", "long", "mutable", "namespace",
        "new", "noexcept", "not", "not_eq", "nullptr", "operator", "or", "or_eq", "private", "protected", "public",
        "register", "reinterpret_cast", "return", "short", "signed", "sizeof", "static", "static_assert",
        "static_cast", "struct", "switch", "template", "this", "thread_local", "throw", "true", "try", "typedef",
        "typeid", "typename", "union", "unsigned", "using", "virtual", "void", "volatile", "wchar_t", "while",
        "xor", "xor_eq")));

    /**
     * The class holds only constants and is never instantiated. KEYWORD is unmodifiable, so
     * changing it throws UnsupportedOperationException, and lookups are case-sensitive.
     */
    private ValidationConstants() {
    }
}
