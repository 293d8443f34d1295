/*
 * Marker interface that declares no methods.
 */
package listen.juyun.com.bean;

public interface BaseEntity {}
