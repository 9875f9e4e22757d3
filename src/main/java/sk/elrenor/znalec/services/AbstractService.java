package sk.elrenor.znalec.services;

/**
 * Abstraktna trieda spoločná pre všetky service triedy
 * 
 */
public abstract class AbstractService {
	
}
